/*
 * Walks one order through the current-order screen. Two providers offer; the second row is refused
 * and the first accepted, which sets the server's order status to 2 and shows that provider's
 * card. The test then checks the dial and chat intents and a round trip to the reviews screen. It
 * ends with finishing, which needs confirming, sets status 0 and gives one order_finished toast,
 * and with rating, whose stars and comment reach the server.
 */
package com.example.services.orders

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.example.services.R
import com.example.services.TestApp
import com.example.services.ui.chat_room.ChatRoomActivity
import com.example.services.ui.home.CurrentOrderFragment
import com.example.services.ui.home.ReviewsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Offers, reject, accept, the provider's card, call, chat, reviews and back, finish (confirmed) and rate. */
@RunWith(RobolectricTestRunner::class)
class CurrentOrderTest {
    @Test
    fun rejectsAndAcceptsOffersThenCallsChatsFinishesAndRates() {
        TestApp.signIn()
        val id = Screens.order("Rewire the kitchen", department = 2)
        // Provider 1 offers 300 for 3 days and provider 2 offers 280 for 4, so the offers button
        // reads "2" once both have loaded.
        TestApp.server.makeOffer(1, id, "300", 3)
        TestApp.server.makeOffer(2, id, "280", 4)
        val home = Screens.start()
        Screens.open(home, id)
        var screen = Screens.shown<CurrentOrderFragment>(home).currentOrderBinding
        TestApp.waitUntil { screen.btnShowOffers.text == "2" }
        screen.btnShowOffers.performClick()
        assertTrue(screen.offersLayout.isShown)
        // Refusing row 1 leaves one row, and that row's offer is the one the card later shows as
        // 300 for 3 days from provider 1.
        Screens.row(screen.offersRecyclerView, 1).findViewById<View>(R.id.refuseBtn).performClick()
        TestApp.waitUntil { screen.btnShowOffers.text == "1" }
        Screens.row(screen.offersRecyclerView, 0).findViewById<View>(R.id.acceptBtn).performClick()
        TestApp.waitUntil { screen.providerLayout.isShown }
        assertEquals(2, TestApp.server.orderStatus(id))
        val rates = runBlocking { TestApp.repository().getOffersByOrderId(id).body()!!.offer[0].provider.rate }
        assertEquals("أحمد حسن", screen.nameTv.text.toString())
        // The work time is the day count, a space, then the days plural chosen for that count,
        // here 3.
        assertEquals("3 " + home.resources.getQuantityText(R.plurals.days, 3), screen.workTimeTv.text.toString())
        assertEquals("300", screen.tvPrice.text.toString())
        // The expected rating is the mean of the provider's stored rates, or 0 with none. For
        // example, rates 4 and 2 give 3f, written "3.0" by Float.toString.
        assertEquals((if (rates.isEmpty()) 0f else rates.map { it.rate }.sum() / rates.size).toString(),
            screen.ratingTv.text.toString())

        screen.imgPhone.performClick()
        val call = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // The dial intent carries the provider's number as a tel: URI; ACTION_DIAL opens the
        // dialer without placing the call.
        assertEquals("tel:+201011111111", call.dataString)
        screen.imgEmail.performClick()
        val chat = shadowOf(home).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, chat.component!!.className)
        // Chat gets the accepted provider's id and this order's id as int extras; the -1 default
        // would show a missing extra.
        assertEquals(1, chat.getIntExtra("provider_id", -1))
        assertEquals(id, chat.getIntExtra("order_id", -1))

        // To the provider's reviews and back, which makes the screen's view again; finishing then reacts once.
        screen.imgProfile.performClick()
        Screens.shown<ReviewsFragment>(home)
        home.onBackPressedDispatcher.onBackPressed()
        // The binding is read again, because the one taken before the round trip belongs to the
        // view that was replaced.
        screen = Screens.shown<CurrentOrderFragment>(home).currentOrderBinding
        TestApp.waitUntil { screen.providerLayout.isShown }
        // The count is taken before finishing so the check below can require exactly one new
        // toast.
        val toasts = ShadowToast.shownToastCount()
        screen.btnConfirm.performClick()
        // Finishing goes through the confirm dialog's positive button; the status only changes
        // after that tap.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.waitUntil { screen.btnRate.isShown }
        // A finished order reads status 0 on the server.
        assertEquals(0, TestApp.server.orderStatus(id))
        assertEquals(home.getString(R.string.order_finished), ShadowToast.getTextOfLatestToast())
        assertEquals(toasts + 1, ShadowToast.shownToastCount())

        screen.btnRate.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog gets 4 stars and a comment before it is sent; the comment is what finds the
        // stored rate again below.
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        dialog.findViewById<EditText>(R.id.nameTextInputEditText).setText("Neat and on time")
        dialog.findViewById<View>(R.id.sendRateBtn).performClick()
        TestApp.waitUntil { !dialog.isShowing }
        assertEquals(home.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast())
        // single fails if the comment was stored twice or not at all.
        val rate = runBlocking { TestApp.repository().getOffersByOrderId(id).body()!!.offer[0].provider.rate }
            .single { it.comment == "Neat and on time" }
        assertEquals(4f, rate.rate)
    }
}
