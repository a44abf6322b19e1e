/*
 * Stand-in for the phone: the host that starts the app (README, "Start"). It starts the stub REST server on a
 * loopback port, points the app's base-URL setting at it, launches the launcher activity through the manifest's
 * launcher intent under Robolectric, lets the splash delay pass, follows the activity it opens and prints the texts
 * that screen shows. -Dhost.onboardingSeen=true starts as a user who has already seen the onboarding.
 */
package com.example.services.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.services.sessionManager.Prefrence
import com.example.services.stubserver.StubServer
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PhoneHost {
    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("services.base_url", server.baseUrl())
        if (System.getProperty("host.onboardingSeen") == "true") Prefrence.isFirst = false
        val context = RuntimeEnvironment.getApplication()
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className)
            .asSubclass(Activity::class.java), intent).setup().get()
        println("== ${activity.javaClass.simpleName}")
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        intent = shadowOf(activity).nextStartedActivity ?: return server.stop()
        activity = Robolectric.buildActivity(Class.forName(intent.component!!.className)
            .asSubclass(Activity::class.java), intent).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        println("== ${activity.javaClass.simpleName}")
        printTexts(activity.window.decorView)
        server.stop()
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView) (view.text?.takeIf { it.isNotBlank() } ?: view.hint)?.let { println(it) }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
