/*
 * Drives the profile screen of the home shell and the password change reached from it, against the
 * server that TestApp provides. Each test signs in through TestApp, opens home with Screens,
 * reaches the profile through the "more" tab and the profile image view, then waits with
 * TestApp.waitUntil for loads that finish later. Results are checked twice: on screen (fields,
 * toasts, navigation destination) and on the server, by calling the repository directly inside
 * runBlocking. Prefrence holds the session that the screens read, and one test changes its phone
 * for a while and then puts it back.
 */
package com.example.services.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import com.example.services.R
import com.example.services.TestApp
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.home.HomePageActivity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The profile (load, edit, picture, delete account) and the change of password. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Returns only after two separate loads have landed: the governorate spinner holds five
     * entries and the name field is filled. Without this wait, the callers' assertions would race
     * those loads.
     */
    private fun profile(): HomePageActivity {
        TestApp.signIn()
        val home = Screens.home()
        Screens.more(home)
        Screens.tap(home, R.id.imageView13)
        TestApp.waitUntil {
            home.findViewById<Spinner>(R.id.governmentSpinner).count == 5 &&
                home.findViewById<EditText>(R.id.nameTextInputEditText).text.isNotEmpty()
        }
        return home
    }

    /**
     * Reads the profile straight from the server, bypassing the screen; the !! fails the test if
     * the answer has no body.
     */
    private fun serverProfile() = runBlocking { TestApp.repository().getProfile().body()!! }

    @Test
    fun loadsEditsNamePhoneGovernorateAndPictureAndDeletesTheAccount() {
        val home = profile()
        val name = home.findViewById<EditText>(R.id.nameTextInputEditText)
        assertEquals("Test User", name.text.toString())
        assertEquals(Prefrence.phone, home.findViewById<EditText>(R.id.phoneNumtextInputEditText).text.toString())
        assertEquals("القاهرة", home.findViewById<Spinner>(R.id.governmentSpinner).selectedItem)

        // Granted before the tap, so the tap starts a picker activity for a result, which the next
        // lines answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        Screens.tap(home, R.id.add_ph_img)
        // Only the file name matters here: the server is expected to keep an image path ending in
        // me.png.
        val picture = File(home.filesDir, "me.png").apply { writeBytes(byteArrayOf(7, 7)) }
        // Answers the very intent the app started, with RESULT_OK and the file's URI, as if the
        // user had picked this picture.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(picture)))
        name.setText("New Name")
        home.findViewById<EditText>(R.id.phoneNumtextInputEditText).setText("1099999999")
        // Position 2 in the spinner is expected to become governorate id 3 below, so ids run one
        // above positions on this list.
        home.findViewById<Spinner>(R.id.governmentSpinner).setSelection(2)
        Screens.tap(home, R.id.btnEditProfile)
        // Waits for any toast and only then compares its exact text, so a slow answer fails on the
        // text rather than on timing.
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.profile_updated), ShadowToast.getTextOfLatestToast())
        val saved = serverProfile().profile
        // Comparing pairs reports the name and the phone together when either one differs.
        assertEquals("New Name" to "1099999999", saved.username to saved.phone)
        assertTrue(saved.image!!.endsWith("me.png"))
        assertEquals(3, Prefrence.currentGovernorateId)

        // Deletion needs the dialog's accept button; afterwards the server answers the profile
        // request with status false.
        Screens.tap(home, R.id.tvDeleteAccount)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.acceptBtn).performClick()
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "تم حذف الحساب" }
        assertFalse(serverProfile().status)
    }

    /** With the governorates not loaded (server out of reach), the edit asks for a governorate. */
    @Test
    fun editWithoutGovernoratesAsksForOne() {
        TestApp.signIn()
        // Only opening the screen runs offline, so the governorate list never loads; the typing
        // and the tap happen with the server back.
        val home = TestApp.offline { Screens.home().also { Screens.more(it); Screens.tap(it, R.id.imageView13) } }
        home.findViewById<EditText>(R.id.nameTextInputEditText).setText("New Name")
        home.findViewById<EditText>(R.id.phoneNumtextInputEditText).setText("1099999999")
        Screens.tap(home, R.id.btnEditProfile)
        // No wait is needed, because the refusal toast is shown within the tap, which already
        // idles the looper.
        assertTrue(ShadowToast.showedToast(home.getString(R.string.governorate_is_required)))
    }

    /** A refused change is shown; a change that succeeds is kept, and leaving at once is safe. */
    @Test
    fun changesThePasswordFromTheProfile() {
        val home = profile()
        Screens.tap(home, R.id.btnChangePass)
        // The change-pass fragment must be the current destination before its fields can be found.
        assertEquals(R.id.changePassFragment, home.navController.currentDestination!!.id)
        home.findViewById<EditText>(R.id.passtextInputEditText).setText("brandnew7")
        home.findViewById<EditText>(R.id.confirmPasstextInputEditText).setText("brandnew7")
        // The change is sent for the phone in Prefrence, so an unregistered number makes the
        // server refuse. The real phone is restored before the second try.
        val phone = Prefrence.phone
        Prefrence.phone = "1999999999"
        Screens.tap(home, R.id.btnChangePass)
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "رقم الهاتف غير مسجل" }
        Prefrence.phone = phone
        Screens.tap(home, R.id.btnChangePass)
        // Checks only the start of the toast, so any text that follows the success message doesn't
        // matter.
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("تم تغيير كلمة المرور") == true }
        // Going back right after success, then running a second of the main looper, must not break
        // the test. The login that follows confirms that the server kept the new password.
        Screens.back(home)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val login = runBlocking { TestApp.repository().login(Prefrence.phone, "+20", "brandnew7").body()!! }
        assertTrue(login.status)
    }
}
