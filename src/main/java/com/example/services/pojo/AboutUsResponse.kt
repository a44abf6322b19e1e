package com.example.services.pojo

/**
 * about is HTML.
 */
data class AboutUsResponse(
    val status: Boolean,
    val msg: String?,
    val about: String?
)
