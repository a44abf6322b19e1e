/*
 * Drives a ChatRoomActivity opened through ChatRoom.open and checks both the server's stored
 * messages and the recycler rows. The first test sends a photo and a PDF through the picker,
 * records voice by sending touch events to Rec, then sends text. pick answers the activity's
 * pending for-result request with a file URI. messages reads the chat back through the Repository
 * after each step. The second test has the stub server push three provider files and checks each
 * row's view. It then checks that tapping the received PDF enqueues one DownloadManager request.
 */
package com.example.services.account

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.example.services.R
import com.example.services.TestApp
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The chat message kinds: image, PDF and voice rows, sent and received, each shows its own view. */
@RunWith(RobolectricTestRunner::class)
class ChatKindsTest {
    /**
     * shown keeps only the ids that are VISIBLE in a row, so the list names the kind views the row
     * displays; ids the row lacks give null and drop out.
     */
    private val kinds = listOf(R.id.messageImage, R.id.voice_card, R.id.messageText)

    /** The ids among [kinds] (and the PDF views) that are shown in [row]. */
    private fun shown(row: View) = (kinds + R.id.sentPdfView + R.id.recivedPdfView)
        .filter { row.findViewById<View>(it)?.visibility == View.VISIBLE }

    @Test
    fun sentImagePdfAndVoiceReachTheServerAndShowTheirViews() {
        val chat = ChatRoom.open()
        val root = chat.activity.window.decorView
        val image = File(chat.activity.filesDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        Screens.find<Button>(root, "Photo")!!.performClick()
        pick(chat.activity, image)
        // Waiting on the server's count after each send keeps the order fixed: index 0 is the
        // image, 1 the PDF, 2 the voice.
        TestApp.waitUntil { messages(chat).size == 1 }
        val pdf = File(chat.activity.filesDir, "invoice.pdf").apply { writeBytes("%PDF-1.4".toByteArray()) }
        Screens.find<Button>(root, "File")!!.performClick()
        pick(chat.activity, pdf)
        TestApp.waitUntil { messages(chat).size == 2 }

        val record = Screens.find<Button>(root, "Rec")!!
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The room sets recordFile only on ACTION_DOWN, so the file is filled here, between press
        // and release.
        chat.activity.recordFile!!.writeBytes(byteArrayOf(9, 9, 9))
        Thread.sleep(2100) // the room sends recordings of 2 whole seconds or more
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        TestApp.waitUntil { messages(chat).size == 3 }
        // A recording let go of within 2 seconds is stopped and dropped.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        val short = chat.activity.recordFile!!.apply { writeBytes(byteArrayOf(9)) }
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // The dropped recording's file is deleted as well as left unsent.
        assertFalse(short.exists())
        // A text sent after them carries none of them again.
        Screens.find<EditText>(root)!!.setText("That is all")
        Screens.find<Button>(root, "Send")!!.performClick()
        TestApp.waitUntil { messages(chat).size == 4 }
        val text = messages(chat)[3]
        // The text's image, file and record are empty, so no earlier attachment was sent again
        // with it.
        assertEquals(listOf("That is all", "", "", ""), listOf(text.message, text.image, text.file, text.record))

        val sent = messages(chat).take(3)
        // Attachments go with an empty message text and sendBy "1", the value the user's own sends
        // carry.
        assertTrue(sent.all { it.sendBy == "1" && it.message.isEmpty() })
        assertTrue(sent[0].image.endsWith("photo.png") && sent[1].file.endsWith("invoice.pdf") && sent[2].record.isNotEmpty())
        TestApp.waitUntil { Screens.rows(chat.activity, R.id.messages_recycler_view).size == 4 }
        val rows = Screens.rows(chat.activity, R.id.messages_recycler_view).take(3)
        // Each of the first three rows shows exactly one kind view, in send order: image, sent
        // PDF, voice.
        assertEquals(listOf(listOf(R.id.messageImage), listOf(R.id.sentPdfView), listOf(R.id.voice_card)),
            rows.map { shown(it) })
    }

    @Test
    fun receivedImagePdfAndVoiceShowTheirViewsAndThePdfDownloads() {
        val chat = ChatRoom.open()
        // Provider id 1 matches the room's provider_id, so these three files land in this chat.
        for ((kind, name) in listOf("image" to "site.png", "file" to "quote.pdf", "record" to "note.m4a"))
            TestApp.server.sendProviderFile(1, chat.userId, chat.orderId, kind, name, byteArrayOf(1, 2))
        // Moves the main looper's clock on 5 seconds, so delayed work on it, such as polling, can
        // run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        TestApp.waitUntil { Screens.rows(chat.activity, R.id.messages_recycler_view).size == 3 }
        val rows = Screens.rows(chat.activity, R.id.messages_recycler_view)
        assertEquals(listOf(listOf(R.id.messageImage), listOf(R.id.recivedPdfView), listOf(R.id.voice_card)),
            rows.map { shown(it) })

        rows[1].findViewById<View>(R.id.recivedPdfView).performClick()
        val downloads = shadowOf(chat.activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        // The download request targets the file URL exactly as the server stored it for the second
        // message.
        assertEquals(messages(chat)[1].file, shadowOf(downloads.getRequest(0)).uri.toString())
        // The tap also toasts the downloading string.
        assertEquals(chat.activity.getString(R.string.dowanloading), ShadowToast.getTextOfLatestToast())
    }

    /** Answers the picker the room opened with [file]. */
    private fun pick(activity: Activity, file: File) {
        Screens.idle()
        // The button click started the picker for a result; this takes that pending request so the
        // result answers it.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Screens.idle()
    }

    /**
     * Reads the conversation for provider 1 and this order synchronously, so waitUntil conditions
     * can call it.
     */
    private fun messages(chat: ChatRoom) = runBlocking {
        TestApp.repository().getChatByUserAndProvidrId(1, chat.orderId).body()!!.messages
    }
}
