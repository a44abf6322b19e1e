/*
 * Two fields only: the success flag status and an optional msg.
 */
package com.example.services.pojo

data class LogoutResponse(
    val status: Boolean,
    val msg: String?
)
