package com.example.services.pojo

/**
 * exists is true when the phone number is already registered.
 */
data class PhoneResponse(
    val status: Boolean,
    val msg: String?,
    val exists: Boolean
)
