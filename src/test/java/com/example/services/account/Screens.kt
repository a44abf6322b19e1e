package com.example.services.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.services.R
import com.example.services.TestApp
import com.example.services.ui.home.HomePageActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The home shell opened as a signed-in user, and its screens reached the way a user reaches them. */
internal object Screens {
    fun home(intent: Intent? = null): HomePageActivity =
        Robolectric.buildActivity(HomePageActivity::class.java, intent).setup().get().also { idle() }

    /** Taps "more" in the bottom bar. */
    fun more(home: HomePageActivity) {
        home.binding.bottomNavigationView.selectedItemId = R.id.moreFragment2
        idle()
    }

    /** Taps the view with [id] and lets the app react. */
    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun back(activity: Activity) {
        (activity as HomePageActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    fun shows(activity: Activity, text: String) = TestApp.texts(activity.window.decorView).any { text in it }

    /** The shown rows of the list with [id], laid out as on screen. */
    fun rows(activity: Activity, id: Int): List<View> {
        val list = activity.findViewById<ViewGroup>(id)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row of [rows] that shows [text]. */
    fun row(rows: List<View>, text: String): View = rows.first { r -> TestApp.texts(r).any { text in it } }

    /** The first view under [root] that is a TextView with [text], or of type [T] when text is null. */
    inline fun <reified T : View> find(root: View, text: String? = null): T? = find(root, T::class.java, text)

    fun <T : View> find(root: View, type: Class<T>, text: String?): T? = when {
        type.isInstance(root) && (text == null || (root as? TextView)?.text?.toString() == text) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type, text) }
        else -> null
    }

    /** The next activity or intent the app started. */
    fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    fun idle() = ShadowLooper.idleMainLooper()
}
