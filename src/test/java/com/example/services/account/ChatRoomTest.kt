package com.example.services.account

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.services.R
import com.example.services.TestApp
import com.example.services.ui.chat_room.ChatRoomActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The chat room shows the provider's and the user's messages, sends text, polls and refreshes on pull. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {
    @Test
    fun showsBothSidesSendsTextPollsAndRefreshesOnPull() {
        val chat = ChatRoom.open("Hello from the provider")
        val room = chat.activity.findViewById<View>(R.id.refresher).parent as View
        assertEquals(View.LAYOUT_DIRECTION_RTL, room.layoutDirection)
        TestApp.server.sendProviderMessage(1, chat.userId, chat.orderId, "Are you home?")
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        TestApp.waitUntil { Screens.shows(chat.activity, "Are you home?") }

        Screens.find<EditText>(chat.activity.window.decorView)!!.setText("I am at home")
        Screens.find<Button>(chat.activity.window.decorView, "Send")!!.performClick()
        TestApp.waitUntil { Screens.shows(chat.activity, "I am at home") }
        val sent = runBlocking {
            TestApp.repository().getChatByUserAndProvidrId(1, chat.orderId).body()!!.messages.last()
        }
        assertEquals("I am at home" to "1", sent.message to sent.sendBy)
        val rows = Screens.rows(chat.activity, R.id.messages_recycler_view)
        assertNotNull(Screens.row(rows, "Hello from the provider").findViewById<View>(R.id.recivedPdfView))
        assertNull(Screens.row(rows, "I am at home").findViewById<View>(R.id.recivedPdfView))

        TestApp.server.sendProviderMessage(1, chat.userId, chat.orderId, "On my way")
        // A pull ends in the refresher's listener; the gesture's animation doesn't run here, so the test calls it.
        val refresher = chat.activity.findViewById<SwipeRefreshLayout>(R.id.refresher)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        TestApp.waitUntil { Screens.shows(chat.activity, "On my way") }
    }

    /** A text that can't be sent (server out of reach) is said to have failed and given back to the box. */
    @Test
    fun aFailedSendIsShownAndTheTextGivenBack() {
        val chat = ChatRoom.open(offline = true)
        val box = Screens.find<EditText>(chat.activity.window.decorView)!!
        box.setText("Are you coming?")
        Screens.find<Button>(chat.activity.window.decorView, "Send")!!.performClick()
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast()?.contains("127.0.0.1") == true }
        assertEquals("Are you coming?", box.text.toString())
    }
}

/**
 * A chat room opened from an order as the current-order screen opens it, provider 1, permissions granted;
 * with [first], the provider has sent that message before and the room has shown it; with [offline], the server
 * is out of the room's reach.
 */
internal class ChatRoom(val userId: Int, val orderId: Int, val activity: ChatRoomActivity) {
    companion object {
        fun open(first: String? = null, offline: Boolean = false): ChatRoom {
            val userId = TestApp.signIn()
            runBlocking { TestApp.repository().addOrder(userId, 1, 1, "Fix the sink") }
            val orderId = TestApp.server.orderIds(userId).last()
            first?.let { TestApp.server.sendProviderMessage(1, userId, orderId, it) }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
            val intent = Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity::class.java)
                .putExtra("provider_id", 1).putExtra("provider_name", "Ahmed Hassan")
                .putExtra("provider_img", "").putExtra("order_id", orderId)
            val build = { Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get() }
            val activity = if (offline) TestApp.offline(build) else build()
            first?.let { TestApp.waitUntil { Screens.shows(activity, it) } }
            return ChatRoom(userId, orderId, activity)
        }
    }
}
