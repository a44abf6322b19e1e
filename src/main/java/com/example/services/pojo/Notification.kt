package com.example.services.pojo

import com.google.gson.annotations.SerializedName

/**
 * A notification as the server lists it; ui.models.Notification is the screen's own older model.
 */
data class Notification(
    val id: Int,
    @SerializedName("order_type") val orderType: String?,
    val header: String?,
    val date: String?
)
