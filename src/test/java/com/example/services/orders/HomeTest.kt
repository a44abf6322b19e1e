/*
 * Three tests of the home screen. The first stores governorate 3 and an FCM token before start. It
 * expects a right-to-left root, six departments, five governorates with the stored one selected,
 * three slides and the token sent to the server. A new selection must be saved to preferences, and
 * a pull must keep six departments. The second checks that the slider pages again after the
 * activity is stopped and restarted. The third checks that an unreachable server ends loading with
 * a toast, and that after the view is rebuilt a pull gives exactly one toast.
 */
package com.example.services.orders

import android.view.View
import com.example.services.R
import com.example.services.TestApp
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.home.HomeFragment
import com.example.services.ui.home.HomePageActivity
import com.example.services.ui.home.NotificationsFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The home screen's sliders, governorate spinner, departments, pull to refresh, FCM token. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun showsSlidersStoredGovernorateDepartmentsAndRefreshes() {
        val user = TestApp.signIn()
        // The stored id decides which spinner entry is selected once the governorates load.
        Prefrence.currentGovernorateId = 3
        Prefrence.FCMToken = "fcm-of-home-test"
        val home = Screens.start()
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.binding.homePageRootLayout.layoutDirection)
        val screen = Screens.shown<HomeFragment>(home).homeBinding
        TestApp.waitUntil {
            // Departments, governorates and slides load separately, so the wait covers all three
            // before any of them is read.
            screen.departmentsRv.adapter!!.itemCount == 6 && screen.citiesSp.count == 5 &&
                screen.viewPager2.adapter!!.itemCount == 3
        }
        assertEquals("الإسكندرية", screen.citiesSp.selectedItem)
        // Asking for row 0 makes the list lay out rows, so texts can read the department names.
        Screens.row(screen.departmentsRv, 0)
        assertTrue(TestApp.texts(screen.departmentsRv).contains("سباكة"))
        // The token reaches the server asynchronously, so its arrival is waited for rather than
        // asserted at once.
        TestApp.waitUntil { TestApp.server.fcmToken(user) == "fcm-of-home-test" }

        screen.citiesSp.setSelection(1)
        // Selecting spinner position 1 must store governorate id 2 in preferences.
        TestApp.waitUntil { Prefrence.currentGovernorateId == 2 }

        Screens.pull(screen.refresher)
        TestApp.waitUntil { !screen.refresher.isRefreshing }
        assertEquals(6, screen.departmentsRv.adapter!!.itemCount)
    }

    /** The slides go on advancing after the app was left and opened again. */
    @Test
    fun slidesAdvanceAgainAfterTheAppReturns() {
        TestApp.signIn()
        val app = Robolectric.buildActivity(HomePageActivity::class.java, Screens.intent()).setup()
        val pager = Screens.shown<HomeFragment>(app.get()).homeBinding.viewPager2
        TestApp.waitUntil { pager.adapter!!.itemCount == 3 }
        // The full leave-and-return cycle runs on the same activity; the page read after it must
        // then change.
        app.pause().stop().restart().start().resume()
        val page = pager.currentItem
        TestApp.waitUntil { pager.currentItem != page }
    }

    /** With the server out of reach, home says so and stops loading; after the view is made again, once a pull. */
    @Test
    fun unreachableServerIsShownNotLoadedForEver() {
        TestApp.signIn()
        val home = TestApp.offline { Screens.start().also { Screens.shown<HomeFragment>(it) } }
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast()?.contains("127.0.0.1") == true }
        assertEquals(View.GONE, home.binding.progressBar.visibility)

        home.findViewById<View>(R.id.imgNotifications).performClick()
        Screens.shown<NotificationsFragment>(home)
        home.onBackPressedDispatcher.onBackPressed()
        val screen = Screens.shown<HomeFragment>(home).homeBinding
        // Idling one second before counting lets toasts from the rebuilt view land first. The
        // second idle below gives any repeat toast time to appear, so the count must grow by
        // exactly one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val toasts = ShadowToast.shownToastCount()
        Screens.pull(screen.refresher)
        TestApp.waitUntil { ShadowToast.shownToastCount() > toasts }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}
