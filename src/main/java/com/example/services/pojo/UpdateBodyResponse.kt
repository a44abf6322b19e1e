/*
 * Status flag and nullable msg, nothing more; equality covers both.
 */
package com.example.services.pojo

data class UpdateBodyResponse(
    val status: Boolean,
    val msg: String?
)
