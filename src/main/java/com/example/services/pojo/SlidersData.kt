/*
 * Wraps the sliders list so it nests under data.
 */
package com.example.services.pojo

data class SlidersData(
    val sliders: List<Slider>
)
