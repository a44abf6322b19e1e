package com.example.services.pojo

import com.google.gson.annotations.SerializedName

/**
 * The service provider an offer carries, with the ratings users gave them.
 */
data class Provider(
    val id: Int,
    val name: String,
    val phone: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("personal_image") val personalImage: String,
    val description: String?,
    val rate: List<Rate>
)
