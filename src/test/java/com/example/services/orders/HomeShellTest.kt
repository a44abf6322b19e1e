/*
 * Checks the shell around the home graph. The progress bar must be visible while the first calls
 * are unanswered. The bottom bar must stay visible on orders, more and home, and hide on
 * notifications. An open_notification intent with an order_id starts on the orders screen, and one
 * without it starts on notifications with the bar hidden.
 */
package com.example.services.orders

import android.view.View
import androidx.fragment.app.Fragment
import com.example.services.R
import com.example.services.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** HomePageActivity's bottom bar, loading indicator and notification intents. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    @Test
    fun bottomBarOnlyOnTopScreensLoadingAndNotificationIntents() {
        TestApp.signIn()
        // While the server holds its answers, the home screen's calls are still loading.
        val home = synchronized(TestApp.server) {
            // The visibility check runs inside the lock, before any answer can arrive; the wait
            // for the bar to hide runs after the lock is released.
            Screens.start().also { assertEquals(View.VISIBLE, it.binding.progressBar.visibility) }
        }
        TestApp.waitUntil { home.binding.progressBar.visibility == View.GONE }
        val bar = home.binding.bottomNavigationView
        // Each pair is a bottom-bar item and the destination it must reach; home comes last, so
        // the loop ends where it started.
        for ((item, screen) in listOf(R.id.orders_nav_graph to R.id.ordersFragment2,
                R.id.moreFragment2 to R.id.moreFragment2, R.id.home_nav_graph to R.id.homeFragment3)) {
            bar.selectedItemId = item
            // shown waits until the new fragment's view exists, so the destination and bar checks
            // see the finished switch.
            Screens.shown<Fragment>(home)
            assertEquals(screen, Screens.at(home))
            assertEquals(View.VISIBLE, bar.visibility)
        }
        home.findViewById<View>(R.id.imgNotifications).performClick()
        Screens.shown<Fragment>(home)
        assertEquals(R.id.notificationsFragment1, Screens.at(home))
        assertEquals(View.GONE, bar.visibility)

        val forOrder = Screens.start(Screens.intent().setAction("open_notification").putExtra("order_id", 7))
        assertEquals(R.id.ordersFragment2, Screens.at(forOrder))
        val general = Screens.start(Screens.intent().setAction("open_notification"))
        assertEquals(R.id.notificationsFragment, Screens.at(general))
        assertEquals(View.GONE, general.binding.bottomNavigationView.visibility)
    }
}
