/*
 * Fetches all departments from the stub server, then asks for the second one by its id. Checks
 * that the reply's status is true and that the returned department carries that id.
 */
package com.example.services

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Repository.getDepartmentById reaches the server and returns the department. */
@RunWith(RobolectricTestRunner::class)
class DepartmentByIdTest {
    @Test
    fun returnsTheDepartmentAskedFor() = runBlocking {
        val all = TestApp.repository().getAllDepartments().body()!!.departments
        // Needs at least two departments on the server, or all[1] throws.
        val response = TestApp.repository().getDepartmentById(all[1].id).body()!!
        assertTrue(response.status)
        assertEquals(all[1].id, response.department!!.id)
    }
}
