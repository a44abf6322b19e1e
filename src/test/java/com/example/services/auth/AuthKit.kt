package com.example.services.auth

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.services.R
import com.example.services.TestApp
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.auth.AuthenticationActivity
import com.hbb20.CountryCodePicker
import java.util.concurrent.atomic.AtomicLong
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** What the auth tests share: the sign-in screen opened as after onboarding, typing, the SMS code. */
object AuthKit {
    private val phones = AtomicLong(System.currentTimeMillis() % 10_000_000)

    /** A phone number no test has registered yet. */
    fun freshPhone() = "12" + phones.incrementAndGet().toString().padStart(8, '0')

    /** Opens AuthenticationActivity (its sign-in screen) with no session, onboarding already seen. */
    fun startAuth(): AuthenticationActivity {
        TestApp.server
        Prefrence.isFirst = false
        return Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
    }

    fun nav(activity: AppCompatActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment)
            .navController

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /** Clicks like a user, then lets the main looper run what the click posted. */
    fun click(activity: Activity, id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    fun egypt(activity: Activity) {
        activity.findViewById<CountryCodePicker>(R.id.countryCode_picker).setCountryForPhoneCode(20)
    }

    /** The SMS codes the phone-auth stand-in has sent to [phone], oldest first, as typed: ASCII digits. */
    fun codes(phone: String): List<String> = ShadowLog.getLogsForTag("PhoneAuthStandIn")
        .filter { it.msg.contains("for $phone ") }
        .map { Regex("code ([0-9]{6})").find(it.msg)!!.groupValues[1] }

    /** Waits until [activity] opens a screen (system requests such as permissions skipped); is it [target]? */
    fun opened(activity: Activity, target: Class<*>): Boolean {
        var screen: Intent? = null
        TestApp.waitUntil {
            screen = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
            screen != null
        }
        return screen!!.component!!.className == target.name
    }
}
