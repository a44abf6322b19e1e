/*
 * Status, nullable msg and chats, each a Chat carrying its last message.
 */
package com.example.services.pojo

data class MyChatResponse(
    val status: Boolean,
    val msg: String?,
    val chats: List<Chat>
)
