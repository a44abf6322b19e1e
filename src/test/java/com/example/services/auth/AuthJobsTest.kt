/*
 * Runs the app's entry flows end to end: splash, onboarding, sign-in, sign-up with an SMS code,
 * terms and forgotten password, against TestApp's server. AuthKit opens AuthenticationActivity
 * with onboarding marked as seen, types into fields and clicks while idling the main looper. It
 * also reads the SMS codes from log lines and reports which activity was started next. Each test
 * checks what the user sees, and also the state left behind: the navigation destination,
 * Prefrence, and the server's own answers. The default locale is saved per test instance and
 * restored afterwards.
 */
package com.example.services.auth

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.example.services.R
import com.example.services.TestApp
import com.example.services.auth.AuthKit.click
import com.example.services.auth.AuthKit.codes
import com.example.services.auth.AuthKit.egypt
import com.example.services.auth.AuthKit.nav
import com.example.services.auth.AuthKit.opened
import com.example.services.auth.AuthKit.type
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.auth.AuthenticationActivity
import com.example.services.ui.home.HomePageActivity
import com.example.services.ui.onbording.OnBoardingActivity
import com.example.services.ui.splash.SplachActivity
import com.example.services.utils.changeLang
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Launch, onboarding, sign in, sign up, terms, forgotten password. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    /**
     * JUnit builds a new instance for each test, so this captures the locale each test starts
     * with.
     */
    private val locale = Locale.getDefault()

    /**
     * Two tests call changeLang; restoring keeps a changed default locale from reaching later
     * tests.
     */
    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /** A first run opens the onboarding once the 2 s splash is over, not before; Arabic reads right to left. */
    @Test
    fun launchOpensOnboardingAfterTwoSecondsOnFirstRun() {
        // setup() drives the activity through create, start and resume, so the splash has
        // scheduled its move when this returns.
        val splash = Robolectric.buildActivity(SplachActivity::class.java).setup().get()
        assertEquals(View.LAYOUT_DIRECTION_RTL, splash.binding.rootLayout.layoutDirection)
        // The 2 s boundary is checked from both sides: at 1900 ms nothing has started, and 100 ms
        // more, reaching 2000 ms, starts onboarding.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(opened(splash, OnBoardingActivity::class.java))
        assertTrue(splash.isFinishing)
    }

    /** Next shows the second page and start, which opens authentication; skip does too. Right to left. */
    @Test
    fun onboardingNextThenStartOrSkipOpensAuthentication() {
        val board = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        assertEquals(View.LAYOUT_DIRECTION_RTL, board.binding.rootLayout.layoutDirection)
        val text = board.findViewById<TextView>(R.id.textView2)
        val firstText = text.text.toString()
        click(board, R.id.nextImgV)
        // isShown needs the view and all its parents to be visible, so this checks what the user
        // actually sees after "next".
        assertFalse(board.findViewById<View>(R.id.nextImgV).isShown)
        assertTrue(board.findViewById<View>(R.id.startImgV).isShown)
        assertTrue(text.text.toString() != firstText)
        click(board, R.id.startImgV)
        assertTrue(opened(board, AuthenticationActivity::class.java))
        assertTrue(board.isFinishing)
        // Pressing start records that onboarding was seen; the second instance below only checks
        // that skip also leads to authentication.
        assertFalse(Prefrence.isFirst)

        val again = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        click(again, R.id.skipTv)
        assertTrue(opened(again, AuthenticationActivity::class.java))
    }

    /** A registered user signs in; the session is stored, the server takes it, home opens. */
    @Test
    fun signInStoresTheSessionAndOpensHome() {
        // signIn returns the new user's id; clearing Prefrence afterwards drops the session but
        // keeps the account on the server.
        val userId = TestApp.signIn()
        val phone = Prefrence.phone
        Prefrence.clear()
        val auth = AuthKit.startAuth()
        // Sets country code 20, which the login sends as "+20" together with the typed number.
        egypt(auth)
        type(auth, R.id.phoneNumtextInputEditText, phone)
        type(auth, R.id.passtextInputEditText, "secret12")
        click(auth, R.id.login_btn)
        assertTrue(opened(auth, HomePageActivity::class.java))
        assertEquals(userId, Prefrence.userId)
        assertEquals(phone, Prefrence.phone)
        // Asks the server directly for the profile; a true status and a matching id show that the
        // stored session is accepted.
        val profile = runBlocking { TestApp.repository().getProfile().body()!! }
        assertTrue(profile.status)
        assertEquals(userId, profile.profile.id)
    }

    /**
     * The governorates fill the spinner; a new number gets an SMS code (timer running,
     * resend off); the code, typed in ASCII digits in the app's Arabic locale, registers the user
     * with the chosen governorate and opens home.
     */
    @Test
    fun signUpWithTheSmsCodeRegistersAndOpensHome() {
        val auth = AuthKit.startAuth()
        // Switched to Arabic before sign-up, so the code typed later in ASCII digits is tested
        // under the app's Arabic locale.
        changeLang(auth, "ar")
        click(auth, R.id.register_btn)
        val spinner = auth.findViewById<Spinner>(R.id.governmentSpinner)
        // The spinner fills from the server after the screen opens, so the test waits for all five
        // entries before reading item 1.
        TestApp.waitUntil { spinner.adapter.count == 5 }
        assertEquals("الجيزة", spinner.adapter.getItem(1))
        // A number no test has used, so the server still treats it as new.
        val phone = AuthKit.freshPhone()
        type(auth, R.id.nameTextInputEditText, "Mona")
        egypt(auth)
        type(auth, R.id.phoneNumtextInputEditText, phone)
        type(auth, R.id.passtextInputEditText, "secret12")
        // Position 2 is expected to end up as governorate id 3 in Prefrence.
        spinner.setSelection(2)
        click(auth, R.id.btnsignUp)
        // The code log line is keyed by the full number, country code included, so the lookup uses
        // "+20" plus the phone.
        TestApp.waitUntil { codes("+20$phone").isNotEmpty() }
        assertEquals(R.id.otpFragment, nav(auth).currentDestination!!.id)
        assertTrue(auth.findViewById<View>(R.id.tTimer).isShown)
        assertFalse(auth.findViewById<View>(R.id.resendtv).isEnabled)
        // -1 from the server means no such user yet: sending a code registers nothing.
        assertEquals(-1, TestApp.server.userId("+20", phone))

        // Typing the code is enough to go on, without a button press; last() takes the newest code
        // sent.
        type(auth, R.id.etCode, codes("+20$phone").last())
        assertTrue(opened(auth, HomePageActivity::class.java))
        assertEquals(TestApp.server.userId("+20", phone), Prefrence.userId)
        assertEquals(3, Prefrence.currentGovernorateId)
        assertTrue(Prefrence.token.isNotEmpty())
    }

    /** The terms link on sign-up shows the server's terms; back returns to sign-up. */
    @Test
    fun termsFromSignUpShowTheServersTerms() {
        val auth = AuthKit.startAuth()
        click(auth, R.id.register_btn)
        click(auth, R.id.tvTerms)
        val terms = auth.findViewById<TextView>(R.id.termsConditionsTextTv)
        TestApp.waitUntil { terms.text.contains("الشروط والأحكام") }
        // The terms text is expected to have its markup rendered, not shown as raw tags.
        assertFalse(terms.text.contains("<h3>"))
        click(auth, R.id.termsConditionBackImg)
        assertEquals(R.id.signUpFragment, nav(auth).currentDestination!!.id)
    }

    /**
     * Forget-pass (the server's message shown, not its code), SMS code (ASCII digits, Arabic locale), new
     * password; only the new password works.
     */
    @Test
    fun forgottenPasswordIsChangedAndSignInReturns() {
        TestApp.signIn()
        val phone = Prefrence.phone
        // The account stays on the server; only the local session is dropped before the reset
        // starts.
        Prefrence.clear()
        val auth = AuthKit.startAuth()
        changeLang(auth, "ar")
        click(auth, R.id.tvForgetPass)
        egypt(auth)
        type(auth, R.id.phoneNumtextInputEditText, phone)
        click(auth, R.id.btnNext)
        TestApp.waitUntil { codes("+20$phone").isNotEmpty() }
        assertEquals(R.id.otpForgetPassFragment, nav(auth).currentDestination!!.id)
        // The toast is the server's message text, checked word for word.
        assertTrue(ShadowToast.showedToast("تم إرسال رمز التحقق"))
        type(auth, R.id.otpeditText, codes("+20$phone").last())
        TestApp.waitUntil { nav(auth).currentDestination!!.id == R.id.newPassFragment }
        type(auth, R.id.passtextInputEditText, "newpass9")
        type(auth, R.id.confirmPasstextInputEditText, "newpass9")
        click(auth, R.id.btnNext)
        // Each check also advances the main looper by 100 ms, so work that the app posts with a
        // delay can run while the test waits for sign-in.
        TestApp.waitUntil(condition = {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            nav(auth).currentDestination!!.id == R.id.signInFragment
        })
        val repository = TestApp.repository()
        runBlocking {
            // Both logins go to the server: the new password must work and the old one must be
            // refused.
            assertTrue(repository.login(phone, "+20", "newpass9").body()!!.status)
            assertFalse(repository.login(phone, "+20", "secret12").body()!!.status)
        }
    }
}
