package com.example.services.orders

import com.example.services.TestApp
import com.example.services.ui.home.CurrentOrderFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: the current and previous tabs, pull to refresh, opening an order. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    @Test
    fun splitsTabsRefreshesAndOpensAnOrder() {
        TestApp.signIn()
        val finished = Screens.finishedOrder("Paint the hall", provider = 2)
        val sink = Screens.order("Fix the sink")
        val home = Screens.start()
        val screen = Screens.orders(home)
        TestApp.waitUntil { Screens.listed(screen) == listOf(sink) }
        screen.ordersBinding.btnLastOrders.performClick()
        TestApp.waitUntil { Screens.listed(screen) == listOf(finished) }

        screen.ordersBinding.btnCurrentOrders.performClick()
        val door = Screens.order("Fix the door")
        Screens.pull(screen.ordersBinding.refresher)
        TestApp.waitUntil { Screens.listed(screen) == listOf(door, sink) }

        Screens.row(screen.ordersBinding.ordersRecyclerView, 1).performClick()
        val order = Screens.shown<CurrentOrderFragment>(home).currentOrderBinding
        assertEquals("Fix the sink", order.orderDetailsTv.text.toString())
        assertEquals("سباكة", order.orderTypeTv.text.toString())
    }
}
