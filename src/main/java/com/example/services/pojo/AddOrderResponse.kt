/*
 * Same two-field shape: a status flag plus msg, which may be null.
 */
package com.example.services.pojo

data class AddOrderResponse(
    val status: Boolean,
    val msg: String?
)
