/*
 * Status flag with an optional msg; it carries nothing else back.
 */
package com.example.services.pojo

data class RechangePasswordResponse(
    val status: Boolean,
    val msg: String?
)
