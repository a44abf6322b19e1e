/*
 * Status, msg and data holding the User, token included.
 */
package com.example.services.pojo

data class SignUpResponse(
    val status: Boolean,
    val msg: String?,
    val data: User
)
