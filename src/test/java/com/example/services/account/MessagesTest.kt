/*
 * Signs a user in, seeds the stub server with provider messages and walks HomePageActivity through
 * the Screens helpers. Checks that the chats list shows the last message and provider name, and
 * that it opens ChatRoomActivity with provider extras. Also checks that notifications open from
 * the bell and from More, and that empty lists show their labels. The last test checks that a
 * token the server refuses is shown as a toast.
 */
package com.example.services.account

import com.example.services.R
import com.example.services.TestApp
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.chat_room.ChatRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** My chats and the notifications (from the home bell and from More); their empty states. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @Test
    fun myChatsListTheProvidersLastMessageAndOpenTheChatRoom() {
        val userId = TestApp.signIn()
        // A message from provider 1 to this user gives the single chat row tapped below.
        TestApp.server.sendProviderMessage(1, userId, -1, "See you tomorrow")
        val home = Screens.home()
        Screens.more(home)
        Screens.tap(home, R.id.messages_layout)
        TestApp.waitUntil { Screens.shows(home, "See you tomorrow") }
        // The row also shows provider 1's name as the server returns it.
        assertTrue(Screens.shows(home, "أحمد حسن"))
        assertFalse(Screens.shows(home, home.getString(R.string.no_chats_yet)))

        Screens.rows(home, R.id.messages_recycler_view)[0].performClick()
        // The chat room is started with that provider's id and name as extras.
        val intent = Screens.started(home)
        assertEquals(ChatRoomActivity::class.java.name, intent.component!!.className)
        assertEquals(1 to "أحمد حسن", intent.getIntExtra("provider_id", 0) to intent.getStringExtra("provider_name"))
    }

    @Test
    fun notificationsOpenFromTheHomeBellAndFromMore() {
        val userId = TestApp.signIn()
        // A message from provider 2 yields a notification naming that provider.
        TestApp.server.sendProviderMessage(2, userId, -1, "Hello")
        val home = Screens.home()
        // The bell exists only once home's first fragment is inflated, so the tap waits for it.
        TestApp.waitUntil { home.findViewById<android.view.View>(R.id.imgNotifications) != null }
        Screens.tap(home, R.id.imgNotifications)
        TestApp.waitUntil { Screens.shows(home, "رسالة جديدة من محمود علي") }
        assertFalse(Screens.shows(home, home.getString(R.string.no_notifications_yet)))

        Screens.back(home)
        Screens.more(home)
        Screens.tap(home, R.id.notifications_layout)
        TestApp.waitUntil { Screens.shows(home, "رسالة جديدة من محمود علي") }
    }

    @Test
    fun emptyChatsAndNotificationsShowTheirLabels() {
        TestApp.signIn()
        val home = Screens.home()
        Screens.more(home)
        Screens.tap(home, R.id.messages_layout)
        TestApp.waitUntil { Screens.shows(home, home.getString(R.string.no_chats_yet)) }
        Screens.back(home)
        Screens.tap(home, R.id.notifications_layout)
        TestApp.waitUntil { Screens.shows(home, home.getString(R.string.no_notifications_yet)) }
    }

    @Test
    fun aRefusedTokenOnChatsAndProfileIsShownToTheUser() {
        TestApp.signIn()
        // Swapping in a token the server doesn't know makes the later authenticated calls fail.
        Prefrence.token = "expired"
        val home = Screens.home()
        Screens.more(home)
        Screens.tap(home, R.id.messages_layout)
        // The chats screen prefixes the server's error with its own text; the profile below toasts
        // the server's message alone.
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "get chats error يجب تسجيل الدخول أولاً" }
        Screens.back(home)
        Screens.tap(home, R.id.imageView13)
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "يجب تسجيل الدخول أولاً" }
        // The profile never shows the user's name when its load fails.
        assertFalse(Screens.shows(home, "Test User"))
    }
}
