/*
 * Pairs a chat id with its last message, read from the JSON key last_message.
 */
package com.example.services.pojo

import com.google.gson.annotations.SerializedName

data class Chat(
    val id: Int,
    @SerializedName("last_message") val lastMessage: Message
)
