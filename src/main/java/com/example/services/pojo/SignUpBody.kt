package com.example.services.pojo

import java.io.Serializable

/**
 * Sent as the JSON body of register; Serializable because it travels as a navigation argument.
 */
data class SignUpBody(
    val username: String,
    val phone: String,
    val country_code: String,
    val government_id: Int,
    val password: String
) : Serializable
