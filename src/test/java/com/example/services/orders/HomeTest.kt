package com.example.services.orders

import com.example.services.TestApp
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7: the home screen's sliders, governorate spinner, departments, pull to refresh, FCM token. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun showsSlidersStoredGovernorateDepartmentsAndRefreshes() {
        val user = TestApp.signIn()
        Prefrence.currentGovernorateId = 3
        Prefrence.FCMToken = "fcm-of-home-test"
        val home = Screens.start()
        val screen = Screens.shown<HomeFragment>(home).homeBinding
        TestApp.waitUntil {
            screen.departmentsRv.adapter!!.itemCount == 6 && screen.citiesSp.count == 5 &&
                screen.viewPager2.adapter!!.itemCount == 3
        }
        assertEquals("الإسكندرية", screen.citiesSp.selectedItem)
        Screens.row(screen.departmentsRv, 0)
        assertTrue(TestApp.texts(screen.departmentsRv).contains("سباكة"))
        TestApp.waitUntil { TestApp.server.fcmToken(user) == "fcm-of-home-test" }

        screen.citiesSp.setSelection(1)
        TestApp.waitUntil { Prefrence.currentGovernorateId == 2 }

        Screens.pull(screen.refresher)
        TestApp.waitUntil { !screen.refresher.isRefreshing }
        assertEquals(6, screen.departmentsRv.adapter!!.itemCount)
    }
}
