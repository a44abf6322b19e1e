/*
 * Checks the orders screen's two tabs against orders posted through the Repository. The current
 * tab lists only the open order, and the previous tab lists only the finished one. A pull adds a
 * newly posted order above the older one, and tapping a row opens its details with the department
 * name. The second test resumes the activity twice while offline and expects a pull to give
 * exactly one toast.
 */
package com.example.services.orders

import com.example.services.TestApp
import com.example.services.ui.home.CurrentOrderFragment
import com.example.services.ui.home.HomePageActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The current and previous tabs, pull to refresh, opening an order; an unreachable server. */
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
        // The door order, posted after the sink, is listed above it, which puts the sink at row 1.
        TestApp.waitUntil { Screens.listed(screen) == listOf(door, sink) }

        Screens.row(screen.ordersBinding.ordersRecyclerView, 1).performClick()
        val order = Screens.shown<CurrentOrderFragment>(home).currentOrderBinding
        assertEquals("Fix the sink", order.orderDetailsTv.text.toString())
        // The type shows the name of department 1, the department that order uses by default.
        assertEquals("سباكة", order.orderTypeTv.text.toString())
    }

    /** With the server out of reach, a pull says so once, however often the screen was resumed. */
    @Test
    fun unreachableOrdersAreSaidOnceAPullAfterResumes() {
        TestApp.signIn()
        val app = TestApp.offline { Robolectric.buildActivity(HomePageActivity::class.java, Screens.intent()).setup() }
        val screen = Screens.orders(app.get())
        // Two pause-resume cycles run before the pull, which must still give exactly one toast.
        app.pause().resume().pause().resume()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val toasts = ShadowToast.shownToastCount()
        Screens.pull(screen.ordersBinding.refresher)
        TestApp.waitUntil { ShadowToast.shownToastCount() > toasts }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}
