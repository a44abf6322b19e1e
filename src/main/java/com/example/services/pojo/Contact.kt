package com.example.services.pojo

/**
 * The company's contact details; each one may be missing.
 */
data class Contact(
    val phone: String?,
    val email: String?,
    val twitter: String?,
    val telegram: String?,
    val facebook: String?,
    val snapchat: String?,
    val instagram: String?
)
