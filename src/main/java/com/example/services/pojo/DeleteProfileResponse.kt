/*
 * Status flag and nullable msg only, with no payload beyond the message.
 */
package com.example.services.pojo

data class DeleteProfileResponse(
    val status: Boolean,
    val msg: String?
)
