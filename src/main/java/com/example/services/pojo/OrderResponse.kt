/*
 * Status, msg and orders; unlike the other list replies here, orders may be null.
 */
package com.example.services.pojo

data class OrderResponse(
    val status: Boolean,
    val msg: String?,
    val orders: List<Order>?
)
