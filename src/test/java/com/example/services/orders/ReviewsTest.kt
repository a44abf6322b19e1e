/*
 * Checks the reviews screen reached from an offer's provider image. Provider 2 is rated 4 and 2 on
 * two finished orders, then offers on a new order. Its screen must list every stored rate, show
 * their mean and count and a description text, and load an image. Provider 3 offers on another
 * order, has no rates, and shows the no_reviews text in the description field instead.
 */
package com.example.services.orders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.services.R
import com.example.services.TestApp
import com.example.services.ui.adapters.OffersAdapter
import com.example.services.ui.home.CurrentOrderFragment
import com.example.services.ui.home.HomePageActivity
import com.example.services.ui.home.ReviewsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A provider's name, image, reviews, average and count, or "no reviews". */
@RunWith(RobolectricTestRunner::class)
class ReviewsTest {
    /** From the orders screen: the order, its offers, the offering provider's image. */
    private fun reviewsOf(home: HomePageActivity, order: Int, provider: Int): View {
        // reviewsOf opens the order, waits until the first offer is from the given provider, shows
        // the offers and taps that row's image.
        Screens.open(home, order)
        val screen = Screens.shown<CurrentOrderFragment>(home).currentOrderBinding
        val offers = screen.offersRecyclerView.adapter as OffersAdapter
        // differ.currentList is the list the offers adapter currently shows.
        TestApp.waitUntil { offers.differ.currentList.firstOrNull()?.provider?.id == provider }
        screen.btnShowOffers.performClick()
        Screens.row(screen.offersRecyclerView, 0).findViewById<View>(R.id.providerImage).performClick()
        return Screens.shown<ReviewsFragment>(home).requireView()
    }

    @Test
    fun showsReviewsWithAverageAndCountOrNoReviews() {
        TestApp.signIn()
        // Each pass makes a finished order for provider 2, using the comment as its body, and
        // rates it with those stars.
        for ((stars, comment) in listOf(4f to "Good work", 2f to "Came late")) {
            val done = Screens.finishedOrder(comment, provider = 2)
            assertTrue(runBlocking { TestApp.repository().rateProvider(2, done, stars, comment) }.body()!!.status)
        }
        val rated = Screens.order("Paint the door")
        TestApp.server.makeOffer(2, rated, "100", 1)
        val unrated = Screens.order("Clean the flat", department = 6)
        TestApp.server.makeOffer(3, unrated, "80", 1)
        val home = Screens.start()

        var reviews = reviewsOf(home, rated, provider = 2)
        fun text(view: Int) = reviews.findViewById<TextView>(view).text.toString()
        TestApp.waitUntil { text(R.id.tvName) == "محمود علي" }
        val rates = runBlocking { TestApp.repository().getOffersByOrderId(rated).body()!!.offer[0].provider.rate }
        assertTrue(rates.map { it.comment }.containsAll(listOf("Good work", "Came late")))
        assertEquals(rates.size, reviews.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // If 4 and 2 were the only rates, the mean would be 6 / 2 = 3f, shown as "3.0"; the count
        // field shows how many rates there are.
        assertEquals((rates.map { it.rate }.sum() / rates.size).toString(), text(R.id.ratingNumber))
        assertEquals(rates.size.toString(), text(R.id.ratingTv))
        assertEquals("نجار ودهانات", text(R.id.tvDescrebtion))
        // The image loads asynchronously, and a non-null drawable shows it arrived.
        TestApp.waitUntil { reviews.findViewById<ImageView>(R.id.imageView13).drawable != null }

        // Two backs leave the reviews screen and the current-order screen before the second order
        // is opened.
        home.onBackPressedDispatcher.onBackPressed()
        home.onBackPressedDispatcher.onBackPressed()
        reviews = reviewsOf(home, unrated, provider = 3)
        TestApp.waitUntil { text(R.id.tvName) == "سارة إبراهيم" }
        // A provider with no rates shows no_reviews in the description view.
        assertEquals(home.getString(R.string.no_reviews), text(R.id.tvDescrebtion))
    }
}
