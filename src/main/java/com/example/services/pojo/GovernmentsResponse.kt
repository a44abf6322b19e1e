/*
 * Status, nullable msg and the list under the singular key government.
 */
package com.example.services.pojo

data class GovernmentsResponse(
    val status: Boolean,
    val msg: String?,
    val government: List<Government>
)
