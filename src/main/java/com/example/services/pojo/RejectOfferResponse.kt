/*
 * Holds status and msg; msg may be null, status may not.
 */
package com.example.services.pojo

data class RejectOfferResponse(
    val status: Boolean,
    val msg: String?
)
