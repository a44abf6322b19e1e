/*
 * Status, nullable msg and a department that may be absent (null).
 */
package com.example.services.pojo

data class DepartmentByIdResponse(
    val status: Boolean,
    val msg: String?,
    val department: Department?
)
