/*
 * Status, optional msg and the chat's messages list, which is declared non-null.
 */
package com.example.services.pojo

data class ChatByIdResponse(
    val status: Boolean,
    val msg: String?,
    val messages: List<Message>
)
