/*
 * Checks the rules the order screens rest on, mostly through the app's Repository against the test
 * server. An accepted order opens as current until it is finished, then leaves the current tab and
 * opens from previous. Offers can be listed, refused and accepted. Finishing or rating fails
 * before any offer is accepted, and finishing fails for a provider whose offer was refused. A
 * token the server refuses shows as a toast on the orders screen, and an empty token or blank
 * details add nothing.
 */
package com.example.services.orders

import android.view.View
import com.example.services.R
import com.example.services.TestApp
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.home.CurrentOrderFragment
import com.example.services.ui.home.HomeFragment
import com.example.services.ui.home.OrdersFragment
import com.example.services.ui.home.PreviousOrderFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The rules the order jobs rest on: the status split, the offer flow, a refused token, add-order checks. */
@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {
    @Test
    fun anAcceptedOrderIsCurrentUntilFinishedThenPrevious() {
        TestApp.signIn()
        val id = Screens.order("Fix the heater")
        TestApp.server.makeOffer(1, id, "150", 1)
        // The offer is accepted through the Repository, not the screen, so the order opens
        // straight into the current-order screen.
        assertTrue(runBlocking { TestApp.repository().acceptOffer(1, id) }.body()!!.status)
        val home = Screens.start()
        Screens.open(home, id)
        Screens.shown<CurrentOrderFragment>(home)
        // Back returns to the orders screen, whose refresh must then drop the order finished
        // below.
        home.onBackPressedDispatcher.onBackPressed()

        assertTrue(runBlocking { TestApp.repository().finishOrder(id, 1) }.body()!!.status)
        val screen = Screens.shown<OrdersFragment>(home)
        Screens.pull(screen.ordersBinding.refresher)
        // open selected the current tab, which must be empty once the refresh leaves out the
        // finished order.
        TestApp.waitUntil { Screens.listed(screen).isEmpty() }
        Screens.open(home, id, previous = true)
        Screens.shown<PreviousOrderFragment>(home)
    }

    @Test
    fun offerAcceptFinishRateThroughTheRepository() = runBlocking {
        TestApp.signIn()
        val repository = TestApp.repository()
        val id = Screens.order("Move the sofa")
        TestApp.server.makeOffer(1, id, "120", 2)
        TestApp.server.makeOffer(3, id, "90", 1)
        val offered = repository.getOffersByOrderId(id).body()!!.offer
        // The offers come back as providers 1 then 3, both with accepted 0.
        assertEquals(listOf(1, 3), offered.map { it.provider.id })
        assertEquals(listOf(0, 0), offered.map { it.accepted })
        // Price and work time are both strings, so 2 days reads "2".
        assertEquals("120" to "2", offered[0].price to offered[0].workTime)
        // Nothing can be finished or rated before an offer is accepted.
        assertFalse(repository.finishOrder(id, 1).body()!!.status)
        assertFalse(repository.rateProvider(1, id, 4f, "Too soon").body()!!.status)

        assertTrue(repository.rejectOffer(3, id).body()!!.status)
        assertTrue(repository.acceptOffer(1, id).body()!!.status)
        // Accepting sets the order's status on the server to 2.
        assertEquals(2, TestApp.server.orderStatus(id))
        // After the refusal and the acceptance, only provider 1's offer remains, now with accepted
        // 1.
        val accepted = repository.getOffersByOrderId(id).body()!!.offer.single()
        assertEquals(1 to 1, accepted.provider.id to accepted.accepted)

        // Provider 3's offer was refused, so provider 3 cannot finish the order.
        assertFalse(repository.finishOrder(id, 3).body()!!.status)
        assertTrue(repository.finishOrder(id, 1).body()!!.status)
        // The finished order reads status 0 in the user's order list.
        assertEquals(0, repository.getAllOrders(Prefrence.userId).body()!!.orders!!.single().orderStatus)
        assertTrue(repository.rateProvider(1, id, 4.5f, "Quick and tidy").body()!!.status)
        val rate = repository.getOffersByOrderId(id).body()!!.offer[0].provider.rate.single { it.comment == "Quick and tidy" }
        assertEquals(4.5f, rate.rate)
        assertEquals("Test User", rate.username)
    }

    @Test
    fun aRefusedTokenIsShownOnOrdersAndStoresNothing() {
        val user = TestApp.signIn()
        // The server refuses this token with status false and a msg, which the orders screen must
        // show after "get orders error ".
        Prefrence.token = "not-a-token"
        val refused = runBlocking { TestApp.repository().getAllOrders(user) }.body()!!
        assertFalse(refused.status)

        val home = Screens.start()
        // Waiting for the six departments lets home finish loading before the switch to orders.
        TestApp.waitUntil { Screens.shown<HomeFragment>(home).homeBinding.departmentsRv.adapter!!.itemCount == 6 }
        Screens.orders(home)
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "get orders error ${refused.msg}" }

        Prefrence.token = ""
        // With an empty token, addOrder is refused and nothing is stored.
        assertFalse(runBlocking { TestApp.repository().addOrder(user, 1, 1, "No token") }.body()!!.status)
        assertTrue(TestApp.server.orderIds(user).isEmpty())
    }

    @Test
    fun blankDetailsAreRefusedAndTheFormStays() {
        val user = TestApp.signIn()
        val home = Screens.start()
        val form = Screens.addOrderForm(home, 0)
        // Spaces pass the form's own empty check, so no error is set and the request goes to the
        // server.
        form.detailsTextInputEditText.setText("   ")
        form.btnNewOrder.performClick()
        assertNull(form.detailsTextInputEditText.error)
        // The app only logs the server's refusal.
        TestApp.waitUntil { ShadowLog.getLogsForTag("addOrderFragment").any { it.msg.startsWith("add order error") } }
        assertEquals(View.GONE, home.binding.progressBar.visibility)
        // The form stays on screen, the progress bar is hidden, nothing is stored and no toast
        // appears.
        assertEquals(R.id.addOrderFragment, Screens.at(home))
        assertTrue(TestApp.server.orderIds(user).isEmpty())
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
