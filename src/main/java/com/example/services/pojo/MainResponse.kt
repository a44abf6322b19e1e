package com.example.services.pojo

/**
 * The plain answer: status and message only.
 */
data class MainResponse(
    val status: Boolean,
    val msg: String?
)
