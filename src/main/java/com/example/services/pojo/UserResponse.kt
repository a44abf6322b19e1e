package com.example.services.pojo

/**
 * Status, nullable msg and a non-null user of type User.
 */
data class UserResponse(
    val status: Boolean,
    val msg: String?,
    val user: User
)
