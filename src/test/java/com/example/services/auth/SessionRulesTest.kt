package com.example.services.auth

import android.app.Activity
import android.view.View
import com.example.services.R
import com.example.services.TestApp
import com.example.services.auth.AuthKit.opened
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.auth.AuthenticationActivity
import com.example.services.ui.home.HomePageActivity
import com.example.services.ui.splash.SplachActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The session in Prefrence: what a fresh install reads, what the launch makes of it, sign-out. */
@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {

    private fun launch(): Activity {
        val splash = Robolectric.buildActivity(SplachActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return splash
    }

    /** A fresh install has no session, Arabic, governorate 1; once onboarded it opens sign-in. */
    @Test
    fun freshInstallHasNoSessionAndLaunchAsksToSignIn() {
        assertTrue(Prefrence.isFirst)
        assertFalse(Prefrence.isLogin)
        assertEquals("", Prefrence.token)
        assertEquals(0, Prefrence.userId)
        assertEquals("ar", Prefrence.language)
        assertEquals(1, Prefrence.currentGovernorateId)
        Prefrence.isFirst = false
        val splash = launch()
        assertTrue(opened(splash, AuthenticationActivity::class.java))
        assertTrue(splash.isFinishing)
    }

    /** A stored session opens home; sign-out from More clears it, and the next launch asks to sign in. */
    @Test
    fun signOutClearsTheSessionSoTheNextLaunchAsksToSignIn() {
        TestApp.signIn()
        val splash = launch()
        assertTrue(opened(splash, HomePageActivity::class.java))
        assertTrue(splash.isFinishing)
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        home.findViewById<View>(R.id.moreFragment2).performClick()
        ShadowLooper.idleMainLooper()
        home.findViewById<View>(R.id.tvSignOut).performClick()
        assertTrue(opened(home, AuthenticationActivity::class.java))
        assertEquals("", Prefrence.token)
        assertTrue(opened(launch(), AuthenticationActivity::class.java))
    }
}
