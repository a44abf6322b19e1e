package com.example.services.pojo

import com.google.gson.annotations.SerializedName

/**
 * One chat message. Exactly one of message, image, file and record is non-empty; the others come
 * as empty strings. The user's own messages have is_user "1", the provider's "0".
 */
data class Message(
    val id: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("provider_id") val providerId: Int,
    @SerializedName("provider_name") val providerName: String?,
    @SerializedName("provider_image") val providerImage: String?,
    @SerializedName("user_image") val userImage: String?,
    val message: String,
    val image: String,
    val file: String,
    val record: String,
    @SerializedName("is_user") val sendBy: String,
    @SerializedName("created_at") val createdAt: String?
) {
    fun isUser(): String = sendBy
}
