/*
 * Status, nullable msg and a non-null departments list of Department.
 */
package com.example.services.pojo

data class DepartmentsResponse(
    val status: Boolean,
    val msg: String?,
    val departments: List<Department>
)
