package com.example.services.pojo

import com.google.gson.annotations.SerializedName

/**
 * accepted is 1 once the user accepted the offer, 0 before. workTime is the number of days.
 */
data class Offer(
    val id: Int,
    @SerializedName("order_id") val orderId: Int,
    val price: String,
    @SerializedName("work_time") val workTime: String,
    val accepted: Int,
    val provider: Provider
)
