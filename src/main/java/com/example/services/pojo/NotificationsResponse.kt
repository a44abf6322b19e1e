/*
 * Status, msg and a data object wrapping the notifications list.
 */
package com.example.services.pojo

data class NotificationsResponse(
    val status: Boolean,
    val msg: String?,
    val data: NotificationsData
)
