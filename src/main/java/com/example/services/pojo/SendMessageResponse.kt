/*
 * Reply shape of status plus nullable msg, with no message data.
 */
package com.example.services.pojo

data class SendMessageResponse(
    val status: Boolean,
    val msg: String?
)
