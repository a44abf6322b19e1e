package com.example.services.pojo

import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * The profile update. Without an image it is sent as JSON; with one, its fields go as multipart
 * parts (see utils toMap) and the image as the "image" part, so Gson never writes the image.
 */
data class ProfileBody(
    @SerializedName("user_id") val userId: Int,
    val username: String,
    val phone: String,
    @SerializedName("government_id") val governmentId: String,
    @Transient val image: File?
)
