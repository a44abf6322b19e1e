/*
 * Checks that the sign-in, sign-up and new-password screens refuse bad input, and that a refusal
 * has no side effects. Local field checks, refusals by the server, missing governorates, an HTTP
 * error without a body, a wrong SMS code and back navigation from code screens are each covered.
 * The helpers registeredPhone, signUpForm and forgetPass build the starting state, while str,
 * error and toast read what the user is shown. Besides the message, most tests assert what did not
 * happen: no code logged for the number, no activity started, no session stored, or the
 * destination unchanged.
 */
package com.example.services.auth

import android.app.Activity
import android.view.View
import android.widget.Spinner
import com.example.services.R
import com.example.services.TestApp
import com.example.services.auth.AuthKit.click
import com.example.services.auth.AuthKit.codes
import com.example.services.auth.AuthKit.egypt
import com.example.services.auth.AuthKit.nav
import com.example.services.auth.AuthKit.opened
import com.example.services.auth.AuthKit.type
import com.example.services.di.AppModule
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.auth.AuthenticationActivity
import com.example.services.ui.auth.SignUpViewModel
import com.example.services.ui.home.HomePageActivity
import com.example.services.utils.Resource
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Field checks, refusals by the server and a wrong SMS code on the sign-in, sign-up and new-password screens. */
@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {

    /**
     * Reads resources from the application context, so expected texts come from the same strings
     * the app uses.
     */
    private fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)
    /**
     * Null when the layout shows no error.
     */
    private fun error(a: Activity, id: Int) = a.findViewById<TextInputLayout>(id).error?.toString()
    /**
     * Null when no toast has been shown; trimmed so whitespace around a message doesn't break the
     * comparison.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.trim()

    /** A registered phone number, signed out again; its password is "secret12". */
    private fun registeredPhone(): String {
        TestApp.signIn()
        // Prefrence.phone is read first and then cleared, so the caller gets the number of an
        // account that has no local session.
        return Prefrence.phone.also { Prefrence.clear() }
    }

    /** Sign-up with the form filled in, governorates loaded; the button not pressed yet. */
    private fun signUpForm(phone: String): AuthenticationActivity {
        val auth = AuthKit.startAuth()
        click(auth, R.id.register_btn)
        // Any entry is enough here: only the loading has to finish, not a particular list.
        TestApp.waitUntil { auth.findViewById<Spinner>(R.id.governmentSpinner).adapter.count > 0 }
        type(auth, R.id.nameTextInputEditText, "Mona")
        egypt(auth)
        type(auth, R.id.phoneNumtextInputEditText, phone)
        type(auth, R.id.passtextInputEditText, "secret12")
        return auth
    }

    /** The forgotten-password request sent for [phone]; its answer not waited for. */
    private fun forgetPass(phone: String): AuthenticationActivity {
        val auth = AuthKit.startAuth()
        click(auth, R.id.tvForgetPass)
        egypt(auth)
        type(auth, R.id.phoneNumtextInputEditText, phone)
        // The request is sent but not awaited; callers wait for the code or the destination they
        // need.
        click(auth, R.id.btnNext)
        return auth
    }

    @Test
    fun signInRefusesAnEmptyPhoneAndAShortPassword() {
        val auth = AuthKit.startAuth()
        // With an empty phone, the phone error is shown first; the password is checked once a
        // phone is given.
        click(auth, R.id.login_btn)
        assertEquals(str(R.string.phone_is_required), error(auth, R.id.phoneNumtextInputLayout))
        type(auth, R.id.phoneNumtextInputEditText, "1000000000")
        // Five characters, one below the six that the next test shows getting past this check.
        type(auth, R.id.passtextInputEditText, "abc12")
        click(auth, R.id.login_btn)
        assertEquals(str(R.string.short_pass), error(auth, R.id.passtextInputLayout))
        // No toast means nothing was sent to the server and answered.
        assertNull(toast())
    }

    /** A wrong (6-character) password reaches the server, whose refusal is shown; nothing is stored. */
    @Test
    fun refusedLoginShowsTheServersMessageAndStoresNoSession() {
        val phone = registeredPhone()
        val auth = AuthKit.startAuth()
        egypt(auth)
        type(auth, R.id.phoneNumtextInputEditText, phone)
        // Six characters pass the local length check, so the refusal comes from the server, not
        // from the form.
        type(auth, R.id.passtextInputEditText, "abc123")
        click(auth, R.id.login_btn)
        TestApp.waitUntil { toast() != null }
        assertEquals("رقم الهاتف أو كلمة المرور غير صحيحة", toast())
        assertNull(shadowOf(auth).peekNextStartedActivity())
        // An empty token means that no session was stored after the refusal.
        assertEquals("", Prefrence.token)
        assertEquals(R.id.signInFragment, nav(auth).currentDestination!!.id)
    }

    /** Name, phone, then password length are checked in turn; none of them sends a code. */
    @Test
    fun signUpRefusesMissingNameMissingPhoneAndShortPassword() {
        val phone = AuthKit.freshPhone()
        val auth = signUpForm(phone)
        // Each field is broken alone, with the earlier ones put right, so every click shows the
        // next check in the order name, phone, password.
        type(auth, R.id.nameTextInputEditText, "")
        click(auth, R.id.btnsignUp)
        assertEquals(str(R.string.name_is_required), error(auth, R.id.nameTextInputLayout))
        type(auth, R.id.nameTextInputEditText, "Mona")
        type(auth, R.id.phoneNumtextInputEditText, "")
        click(auth, R.id.btnsignUp)
        assertEquals(str(R.string.phone_is_required), error(auth, R.id.phoneNumtextInputLayout))
        type(auth, R.id.phoneNumtextInputEditText, phone)
        type(auth, R.id.passtextInputEditText, "abc12")
        click(auth, R.id.btnsignUp)
        assertEquals(str(R.string.short_pass), error(auth, R.id.passtextInputLayout))
        assertEquals(R.id.signUpFragment, nav(auth).currentDestination!!.id)
        assertTrue(codes("+20$phone").isEmpty())
    }

    /** With the governorates not loaded (server out of reach), sign-up asks for one and sends no code. */
    @Test
    fun signUpWithoutGovernoratesAsksForOne() {
        val phone = AuthKit.freshPhone()
        // Only opening sign-up runs offline, so the governorate list stays empty; the rest of the
        // form is filled with the server back.
        val auth = TestApp.offline { AuthKit.startAuth().also { click(it, R.id.register_btn) } }
        type(auth, R.id.nameTextInputEditText, "Mona")
        egypt(auth)
        type(auth, R.id.phoneNumtextInputEditText, phone)
        type(auth, R.id.passtextInputEditText, "secret12")
        click(auth, R.id.btnsignUp)
        // Read at once, since the refusal is shown within the click that already idles the looper.
        assertEquals(str(R.string.governorate_is_required), toast())
        assertEquals(R.id.signUpFragment, nav(auth).currentDestination!!.id)
        assertTrue(codes("+20$phone").isEmpty())
    }

    /** A phone check that the server answers without a body ends in an error with the HTTP reason. */
    @Test
    fun phoneCheckWithoutAnAnswerEndsInAnError() {
        // The model talks to a path under the test server that the test expects to answer 404
        // without a body. The error message is then the HTTP reason phrase.
        val model = TestApp.at(TestApp.server.baseUrl() + "missing/") {
            SignUpViewModel(AppModule.provideRepository(AppModule.provideRetrofit()))
        }
        // The country code goes in as "20", without the plus the other calls use.
        model.checkPhone("20", AuthKit.freshPhone())
        TestApp.waitUntil { model.checkPhone.value is Resource.Error }
        assertEquals("Not Found", model.checkPhone.value!!.message)
    }

    /** Back from a code screen returns to the form before it, which stays until it is sent again. */
    @Test
    fun backFromACodeScreenStaysOnTheFormBeforeIt() {
        val reset = forgetPass(registeredPhone())
        TestApp.waitUntil { nav(reset).currentDestination!!.id == R.id.otpForgetPassFragment }
        // Back from the code screen lands on the reset form, not on sign-in.
        reset.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.resetPassFragment, nav(reset).currentDestination!!.id)

        val signUp = signUpForm(AuthKit.freshPhone())
        click(signUp, R.id.btnsignUp)
        TestApp.waitUntil { nav(signUp).currentDestination!!.id == R.id.otpFragment }
        signUp.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.signUpFragment, nav(signUp).currentDestination!!.id)
    }

    @Test
    fun signUpWithARegisteredNumberShowsAToastAndSendsNoCode() {
        val phone = registeredPhone()
        val auth = signUpForm(phone)
        // The server's check finds the number already taken, so the screen stays on sign-up and no
        // code is logged.
        click(auth, R.id.btnsignUp)
        TestApp.waitUntil { toast() != null }
        assertEquals(str(R.string.phone_already_exists), toast())
        assertEquals(R.id.signUpFragment, nav(auth).currentDestination!!.id)
        assertTrue(codes("+20$phone").isEmpty())
    }

    /** A wrong code registers nothing; when the timer ends, resend sends a new code that works. */
    @Test
    fun wrongSmsCodeIsRefusedAndAResentCodeRegisters() {
        val phone = AuthKit.freshPhone()
        val auth = signUpForm(phone)
        click(auth, R.id.btnsignUp)
        TestApp.waitUntil { codes("+20$phone").isNotEmpty() }
        // Picks a six-digit code that can never match the one sent: 111111 when the real code is
        // 000000, else 000000.
        val wrong = if (codes("+20$phone")[0] == "000000") "111111" else "000000"
        type(auth, R.id.etCode, wrong)
        TestApp.waitUntil { toast() != null }
        assertEquals("Invalid verification code", toast())
        // Still -1: a refused code registers nobody and starts no activity.
        assertEquals(-1, TestApp.server.userId("+20", phone))
        assertNull(shadowOf(auth).peekNextStartedActivity())

        // Sixty seconds of looper time end the countdown, which hides the timer and enables
        // resend.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertFalse(auth.findViewById<View>(R.id.tTimer).isShown)
        assertTrue(auth.findViewById<View>(R.id.resendtv).isEnabled)
        click(auth, R.id.resendtv)
        // The second code is the one at index 1; it must work even though another code was sent
        // first.
        TestApp.waitUntil { codes("+20$phone").size == 2 }
        type(auth, R.id.etCode, codes("+20$phone")[1])
        assertTrue(opened(auth, HomePageActivity::class.java))
        assertEquals(TestApp.server.userId("+20", phone), Prefrence.userId)
    }

    /** The new password must be given and confirmed alike; until then the old one still signs in. */
    @Test
    fun newPasswordNeedsBothFieldsAlike() {
        val phone = registeredPhone()
        val auth = forgetPass(phone)
        TestApp.waitUntil { codes("+20$phone").isNotEmpty() }
        type(auth, R.id.otpeditText, codes("+20$phone").last())
        TestApp.waitUntil { nav(auth).currentDestination!!.id == R.id.newPassFragment }

        // Three clicks test the checks in order: no new password, no confirmation, then a
        // confirmation that differs ("newpass9" against "newpass8").
        click(auth, R.id.btnNext)
        assertEquals(str(R.string.Please_enter_new_password), toast())
        type(auth, R.id.passtextInputEditText, "newpass9")
        click(auth, R.id.btnNext)
        assertEquals(str(R.string.Please_enter_confirm_password), toast())
        type(auth, R.id.confirmPasstextInputEditText, "newpass8")
        click(auth, R.id.btnNext)
        assertEquals(str(R.string.Password_does_not_match), toast())
        // Two more seconds let any delayed navigation run; the screen must still be the
        // new-password form.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(R.id.newPassFragment, nav(auth).currentDestination!!.id)
        // The old password still signing in proves that no refused attempt reached the server.
        assertTrue(runBlocking { TestApp.repository().login(phone, "+20", "secret12").body()!!.status })
    }
}
