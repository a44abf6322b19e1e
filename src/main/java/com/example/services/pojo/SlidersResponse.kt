/*
 * Status, nullable msg and data, the object holding the sliders.
 */
package com.example.services.pojo

data class SlidersResponse(
    val status: Boolean,
    val msg: String?,
    val data: SlidersData
)
