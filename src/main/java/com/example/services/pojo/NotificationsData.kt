/*
 * Nested wrapper: the notifications list sits one level under data.
 */
package com.example.services.pojo

data class NotificationsData(
    val notifications: List<Notification>
)
