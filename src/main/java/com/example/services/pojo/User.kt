package com.example.services.pojo

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as login and register return it; token is the session token.
 */
data class User(
    val id: Int,
    val username: String?,
    val phone: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("government_id") val governmentId: Int,
    val image: String?,
    val token: String?
)
