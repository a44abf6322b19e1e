package com.example.services.pojo

import com.google.gson.annotations.SerializedName

/**
 * countryCode comes with its leading plus, e.g. "+20".
 */
data class Profile(
    val id: Int,
    val username: String,
    val phone: String,
    @SerializedName("country_code") val countryCode: String,
    val image: String?
)
