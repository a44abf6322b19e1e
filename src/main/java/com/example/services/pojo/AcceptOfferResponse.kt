/*
 * Holds a boolean status and a nullable msg; data-class equality compares both.
 */
package com.example.services.pojo

data class AcceptOfferResponse(
    val status: Boolean,
    val msg: String?
)
