/*
 * Immutable holder for one notification's order type, header and date text.
 */
package com.example.services.ui.models

data class Notification(
    val orderType: String,
    val header: String,
    val date: String
)
