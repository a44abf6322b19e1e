package com.example.services.orders

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.services.R
import com.example.services.TestApp
import com.example.services.databinding.FragmentAddOrderBinding
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.adapters.OrdersAdapter
import com.example.services.ui.home.AddOrderFragment
import com.example.services.ui.home.HomeFragment
import com.example.services.ui.home.HomePageActivity
import com.example.services.ui.home.OrdersFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Drives HomePageActivity as a user does (start, screens, rows, pulls) and posts orders as one. */
internal object Screens {
    fun intent() = Intent(RuntimeEnvironment.getApplication(), HomePageActivity::class.java)

    fun start(intent: Intent = intent()): HomePageActivity =
        Robolectric.buildActivity(HomePageActivity::class.java, intent).setup().get()

    fun at(home: HomePageActivity) = home.navController.currentDestination?.id

    /** The fragment shown in the home shell, once it is a [T] with its view made. */
    inline fun <reified T : Fragment> shown(home: HomePageActivity): T {
        var fragment: Fragment? = null
        TestApp.waitUntil {
            fragment = home.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
                .childFragmentManager.primaryNavigationFragment
            fragment is T && fragment?.view != null
        }
        return fragment as T
    }

    /** The row at [position] of [list] once the list shows it. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        TestApp.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Home's department at [position], once the list has loaded, opens the add-order form. */
    fun addOrderForm(home: HomePageActivity, position: Int): FragmentAddOrderBinding {
        val departments = shown<HomeFragment>(home).homeBinding.departmentsRv
        TestApp.waitUntil { departments.adapter!!.itemCount == 6 }
        row(departments, position).performClick()
        return shown<AddOrderFragment>(home).addOrderBinding
    }

    /** A finger pulls [refresher]'s content down from its top and lets go; the spinner then settles. */
    fun pull(refresher: SwipeRefreshLayout) {
        val x = refresher.width / 2f
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) =
            MotionEvent.obtain(time, time, action, x, y, 0).let { refresher.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 5f)
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, 5f + step * 40)
        touch(MotionEvent.ACTION_UP, 805f)
        check(refresher.isRefreshing) { "the pull did not start a refresh" }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Robolectric doesn't draw, so the spinner's animation never tells its view it ended (which
        // is when SwipeRefreshLayout calls the app's listener): do what drawing would.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
            .invoke((0 until refresher.childCount).map(refresher::getChildAt).first { it is ImageView })
    }

    /** The orders screen, from the bottom bar, on its current or [previous] tab. */
    fun orders(home: HomePageActivity, previous: Boolean = false): OrdersFragment {
        home.binding.bottomNavigationView.selectedItemId = R.id.orders_nav_graph
        val screen = shown<OrdersFragment>(home)
        (if (previous) screen.ordersBinding.btnLastOrders else screen.ordersBinding.btnCurrentOrders).performClick()
        return screen
    }

    /** Ids of the orders the list shows, top first. */
    fun listed(screen: OrdersFragment) =
        (screen.ordersBinding.ordersRecyclerView.adapter as OrdersAdapter).differ.currentList.map { it.id }

    /** Opens order [id] from the orders screen's [previous] or current tab. */
    fun open(home: HomePageActivity, id: Int, previous: Boolean = false) {
        val screen = orders(home, previous)
        TestApp.waitUntil { id in listed(screen) }
        row(screen.ordersBinding.ordersRecyclerView, listed(screen).indexOf(id)).performClick()
    }

    /** The signed-in user posts an order through the app's Repository; returns its id. */
    fun order(body: String, department: Int = 1): Int = runBlocking {
        check(TestApp.repository().addOrder(Prefrence.userId, department, 1, body).body()!!.status)
        TestApp.server.orderIds(Prefrence.userId).last()
    }

    /** An order [provider] offered on, whose offer the user accepted and which the user finished. */
    fun finishedOrder(body: String, provider: Int, price: String = "250", days: Int = 2): Int = runBlocking {
        val id = order(body)
        TestApp.server.makeOffer(provider, id, price, days)
        check(TestApp.repository().acceptOffer(provider, id).body()!!.status)
        check(TestApp.repository().finishOrder(id, provider).body()!!.status)
        id
    }
}
