/*
 * Checks a finished order's screen, opened from the previous tab. While the server is held,
 * tapping Rate shows no dialog. Once the offer loads, the screen shows the order body, 5 days,
 * price 450 and the provider's mean rating. Rating with 5 stars toasts thanks_for_rating followed
 * by " 5.0" and stores the comment, and the profile image opens the provider's reviews.
 */
package com.example.services.orders

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.example.services.R
import com.example.services.TestApp
import com.example.services.ui.home.PreviousOrderFragment
import com.example.services.ui.home.ReviewsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A finished order's accepted offer, the rate dialog, and the provider's reviews. */
@RunWith(RobolectricTestRunner::class)
class PreviousOrderTest {
    @Test
    fun showsTheAcceptedOfferRatesAndOpensReviews() {
        TestApp.signIn()
        // finishedOrder posts the order, has provider 2 offer 450 for 5 days, accepts it and
        // finishes it, so the screen has one accepted offer.
        val id = Screens.finishedOrder("Paint the hall", provider = 2, price = "450", days = 5)
        val home = Screens.start()
        val orders = Screens.orders(home, previous = true)
        TestApp.waitUntil { id in Screens.listed(orders) }
        // Rate, tapped while the server still holds the offers, has no one to rate yet.
        val screen = synchronized(TestApp.server) {
            // The row is found by the order's id in the listed ids.
            Screens.row(orders.ordersBinding.ordersRecyclerView, Screens.listed(orders).indexOf(id)).performClick()
            Screens.shown<PreviousOrderFragment>(home).requireView().also {
                it.findViewById<View>(R.id.btnRate).performClick()
                assertNull(ShadowDialog.getLatestDialog())
            }
        }
        // Reads a view's text from the screen's root view.
        fun text(view: Int) = screen.findViewById<TextView>(view).text.toString()
        // The provider's name appears only after the offer arrives, so it marks the screen as
        // loaded.
        TestApp.waitUntil { text(R.id.nameTv) == "محمود علي" }
        val rates = runBlocking { TestApp.repository().getOffersByOrderId(id).body()!!.offer[0].provider.rate }
        assertEquals("Paint the hall", text(R.id.orderDetailsTv))
        // Here the work time is the bare number, with no days word after it.
        assertEquals("5", text(R.id.workTimeTv))
        assertEquals("450", text(R.id.tvPrice))
        // The expected value is the mean of the stored rates, or 0 with none, written by
        // Float.toString.
        assertEquals((if (rates.isEmpty()) 0f else rates.map { it.rate }.sum() / rates.size).toString(),
            text(R.id.ratingTv))

        screen.findViewById<View>(R.id.btnRate).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("محمود علي", dialog.findViewById<TextView>(R.id.tv_profile_name).text.toString())
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        dialog.findViewById<EditText>(R.id.nameTextInputEditText).setText("Lovely finish")
        dialog.findViewById<View>(R.id.sendRateBtn).performClick()
        TestApp.waitUntil { !dialog.isShowing }
        // The toast ends with the stars as a Float, so 5f gives " 5.0".
        assertEquals(home.getString(R.string.thanks_for_rating) + " 5.0", ShadowToast.getTextOfLatestToast())
        val rate = runBlocking { TestApp.repository().getOffersByOrderId(id).body()!!.offer[0].provider.rate }
            .single { it.comment == "Lovely finish" }
        assertEquals(5f, rate.rate)

        screen.findViewById<View>(R.id.imgProfile).performClick()
        val reviews = Screens.shown<ReviewsFragment>(home).requireView()
        TestApp.waitUntil { reviews.findViewById<TextView>(R.id.tvName).text.toString() == "محمود علي" }
    }
}
