/*
 * Slide with an id and an optional image reference.
 */
package com.example.services.pojo

data class Slider(
    val id: Int,
    val image: String?
)
