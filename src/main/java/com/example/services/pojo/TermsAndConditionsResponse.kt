package com.example.services.pojo

/**
 * term is HTML.
 */
data class TermsAndConditionsResponse(
    val status: Boolean,
    val msg: String?,
    val term: String?
)
