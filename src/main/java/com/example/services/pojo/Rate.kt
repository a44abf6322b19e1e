package com.example.services.pojo

import com.google.gson.annotations.SerializedName

/**
 * One user's rating of a provider, 1 to 5, with its comment.
 */
data class Rate(
    val id: Int,
    val rate: Float,
    val comment: String?,
    val username: String?,
    @SerializedName("user_image") val userImage: String?
)
