package com.example.services.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * orderStatus: 1 and 2 are current orders, 0 a finished one. hasMessages is non-zero when the
 * chat holds unread messages. Serializable because it travels as a navigation argument.
 */
data class Order(
    val id: Int,
    @SerializedName("depart_name") val departName: String?,
    @SerializedName("depart_image") val departImage: String?,
    val body: String?,
    @SerializedName("order_status") val orderStatus: Int,
    @SerializedName("has_messages") val hasMessages: Int,
    @SerializedName("created_at") val createdAt: String?
) : Serializable
