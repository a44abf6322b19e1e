/*
 * Signs in, picks the department at row 1 on the home screen and checks that the add-order form
 * carries its name. An empty submit must set the details-required error and leave the server with
 * no orders. A filled submit must return home, toast order_added and leave one order with that
 * department and body, read back through the app's Repository.
 */
package com.example.services.orders

import com.example.services.R
import com.example.services.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A department chosen on home, empty details refused, the order added, a toast, back home. */
@RunWith(RobolectricTestRunner::class)
class AddOrderTest {
    @Test
    fun addsAnOrderForTheDepartmentChosenOnHome() {
        val user = TestApp.signIn()
        val home = Screens.start()
        val form = Screens.addOrderForm(home, 1)
        assertEquals("كهرباء", form.areaTextInputLayout.text.toString())

        form.btnNewOrder.performClick()
        assertEquals(home.getString(R.string.details_is_required), form.detailsTextInputEditText.error)
        assertTrue(TestApp.server.orderIds(user).isEmpty())

        form.detailsTextInputEditText.setText("The kitchen light flickers")
        form.btnNewOrder.performClick()
        TestApp.waitUntil { Screens.at(home) == R.id.homeFragment3 }
        assertEquals(home.getString(R.string.order_added), ShadowToast.getTextOfLatestToast())
        // single() fails if the submit stored no order or more than one.
        val order = runBlocking { TestApp.repository().getAllOrders(user).body()!!.orders!!.single() }
        assertEquals("كهرباء", order.departName)
        assertEquals("The kitchen light flickers", order.body)
    }
}
