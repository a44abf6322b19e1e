/*
 * Status, nullable msg and a Profile that is declared non-null.
 */
package com.example.services.pojo

data class ProfileResponse(
    val status: Boolean,
    val msg: String?,
    val profile: Profile
)
