/*
 * Department with an id, names from name_ar and name_en, and an optional image.
 */
package com.example.services.pojo

import com.google.gson.annotations.SerializedName

data class Department(
    val id: Int,
    @SerializedName("name_ar") val nameAr: String,
    @SerializedName("name_en") val nameEn: String,
    val image: String?
)
