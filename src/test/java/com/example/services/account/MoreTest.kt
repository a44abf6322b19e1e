/*
 * Opens More on HomePageActivity for a newly signed-in user and checks its entries. One test taps
 * each entry and compares navController's destination. It then signs out, checks the cleared
 * session and the started AuthenticationActivity, and checks that the old token stops working on
 * the server. Other tests switch language through settings, reopening home from the started intent
 * each time. They also check the contact links against the data of each started intent, and check
 * the about and terms texts served by the stub server. The default Locale is restored after each
 * test because the language switch changes it for the whole JVM.
 */
package com.example.services.account

import android.content.Intent
import com.example.services.R
import com.example.services.TestApp
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.auth.AuthenticationActivity
import com.example.services.ui.home.HomePageActivity
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The More screen, its entries, sign out, settings, contact, about, terms. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {
    /**
     * Captured when the test instance is built, before any language switch changes the default.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun more(): HomePageActivity {
        TestApp.signIn()
        return Screens.home().also { Screens.more(it) }
    }

    @Test
    fun greetsOpensEachEntryAndSignsOut() {
        val home = more()
        assertTrue(Screens.shows(home, home.getString(R.string.hello) + " Test User"))
        val entries = mapOf(R.id.messages_layout to R.id.massegesFragment,
            R.id.notifications_layout to R.id.notificationsFragment, R.id.orders_layout to R.id.ordersFragment2,
            R.id.settings_layout to R.id.settingsFragment, R.id.contact_us_layout to R.id.contactUsFragment,
            R.id.who_layout to R.id.aboutFragment, R.id.terms_conditions_layout to R.id.termsConditionsFragment2,
            R.id.imageView13 to R.id.profileFragment)
        for ((entry, screen) in entries) {
            Screens.tap(home, entry)
            // The entry's resource name is the failure message, so a wrong screen names the entry
            // that led there.
            assertEquals(home.resources.getResourceName(entry), screen, home.navController.currentDestination!!.id)
            Screens.back(home)
            // Back returns to More; waiting for its sign-out view makes the next tap land on
            // More's views.
            TestApp.waitUntil { home.findViewById<android.view.View>(R.id.tvSignOut) != null }
        }

        // Sign-out clears the stored token, so it is kept to ask the server with afterwards.
        val token = Prefrence.token
        Screens.tap(home, R.id.tvSignOut)
        TestApp.waitUntil { home.isFinishing }
        // Sign-out leaves an empty token and user id -1 in Prefrence.
        assertEquals("" to -1, Prefrence.token to Prefrence.userId)
        assertEquals(AuthenticationActivity::class.java.name, Screens.started(home).component!!.className)
        Prefrence.token = token
        // With the old token restored, getMyChats reports a false status, so the server ended that
        // session too.
        assertFalse(runBlocking { TestApp.repository().getMyChats().body()!!.status })
    }

    /** The greeting and every More entry come in the chosen language. */
    @Test
    fun settingsRestartsHomeInTheChosenLanguage() {
        var home = more()
        val arabic = listOf("مرحبًا Test User", "الرسائل", "الإشعارات", "الطلبات", "الإعدادات", "تواصل معنا", "من نحن",
            "الشروط", "تسجيل الخروج")
        val english = listOf("Hello Test User", "Messages", "Notifications", "Orders", "Settings", "Contact us", "About us",
            "Terms", "Sign out")
        // Arabic first, then English, so each switch changes the shown language.
        for ((button, texts) in listOf(R.id.language_btn_ar to arabic, R.id.language_btn_en to english)) {
            Screens.tap(home, R.id.settings_layout)
            Screens.tap(home, button)
            // Choosing a language finishes home at once.
            assertTrue(home.isFinishing)
            // The next home is built from the intent the finishing one started.
            home = Screens.home(Screens.started(home))
            Screens.more(home)
            for (text in texts) assertTrue(text, Screens.shows(home, text))
        }
        // English was chosen last, so it is the language left stored.
        assertEquals("en", Prefrence.language)
    }

    @Test
    fun contactUsShowsPhoneAndEmailAndOpensEachWay() {
        val home = more()
        Screens.tap(home, R.id.contact_us_layout)
        TestApp.waitUntil { Screens.shows(home, "support@services.example") }
        assertTrue(Screens.shows(home, "+201000000001"))
        // WhatsApp gets the phone without its plus sign: +201000000001 becomes phone=201000000001.
        val ways = mapOf(R.id.contact_layout to "tel:+201000000001",
            R.id.contact_email_layout to "mailto:", R.id.mail_img to "mailto:",
            R.id.whatsapp_img to "https://api.whatsapp.com/send?phone=201000000001",
            R.id.twitter_img to "https://twitter.com/services.example",
            R.id.telegram_img to "https://t.me/services_example",
            R.id.facebook_img to "https://www.facebook.com/services.example",
            R.id.snap_img to "https://www.snapchat.com/add/services.example",
            R.id.insta_img to "https://www.instagram.com/services.example")
        for ((way, uri) in ways) {
            Screens.tap(home, way)
            val intent = Screens.started(home)
            assertEquals(uri, intent.dataString)
            // Both mail ways open a bare mailto:, with the support address carried in EXTRA_EMAIL.
            if (uri == "mailto:") {
                assertEquals(listOf("support@services.example"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            }
        }
    }

    @Test
    fun aboutUsAndTermsShowTheServersTexts() {
        val home = more()
        Screens.tap(home, R.id.who_layout)
        TestApp.waitUntil { Screens.shows(home, "نربطك بمقدمي خدمات المنزل") }
        Screens.back(home)
        Screens.tap(home, R.id.terms_conditions_layout)
        TestApp.waitUntil { Screens.shows(home, "الأسعار يحددها مقدم الخدمة") }
    }
}
