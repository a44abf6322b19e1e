/*
 * Hosts the home screen: it inflates a data-bound layout, sets the layout direction from the saved
 * language, links the bottom navigation to the nav host's controller, and shows that bar only on
 * three top-level destinations. A launch intent with the "open_notification" action is routed to
 * the orders graph or the notifications screen. Public helpers toggle a progress bar, hide the
 * bar, badge the orders tab, or return to authentication. The binding must exist before setUpUi
 * runs, and navController must exist before handleNotificationIntent runs.
 */
package com.example.services.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.example.services.R
import com.example.services.databinding.ActivityHomePageBinding
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.auth.AuthenticationActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class HomePageActivity : Hilt_HomePageActivity() {
    lateinit var binding: ActivityHomePageBinding
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_page)

        setUpUi()
        // A null tint list keeps each menu icon's own colors instead of tinting them.
        binding.bottomNavigationView.itemIconTintList = null
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController
        binding.bottomNavigationView.setupWithNavController(navController)

        // This runs on every destination change, so any screen other than the three ids, such as
        // notificationsFragment, hides the bar.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.homeFragment3, R.id.ordersFragment2, R.id.moreFragment2 -> {
                    binding.bottomNavigationView.visibility = View.VISIBLE
                }

                else -> {
                    binding.bottomNavigationView.visibility = View.GONE
                }
            }


        }
        // This is called last because navigate needs navController, and it only reads the intent
        // that created this activity.
        handleNotificationIntent()
    }

    fun back() {
        // finish removes this screen so that back from authentication does not return here.
        startActivity(Intent(this@HomePageActivity, AuthenticationActivity::class.java))
        finish()
    }

    fun setUpUi() {
        // Any value other than "en", including null, gives right-to-left layout.
        if (Prefrence.language == "en") {
            binding.homePageRootLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {
            binding.homePageRootLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    fun hideBottomNavigation(){
        // The destination listener resets visibility on the next navigation, so this hide lasts
        // only until then.
        binding.bottomNavigationView.visibility = View.GONE
    }
    private fun handleNotificationIntent() {
        if (intent.action == "open_notification") {
            if (intent.hasExtra("order_id")) {
                // في حال وجود order_id → يذهب إلى قسم الطلبات
                navController.navigate(R.id.orders_nav_graph)
            } else {
                // في حال عدم وجود order_id → يذهب إلى صفحة الإشعارات العامة
                navController.navigate(R.id.notificationsFragment)
            }
        }
    }



    fun showMoreDot(isVisible: Boolean) {
        // The badge is created on the first call and reused after that, so this call only toggles
        // whether it shows.
        val navMenuItemView = binding.bottomNavigationView.getOrCreateBadge(R.id.ordersFragment2)
        navMenuItemView.isVisible = isVisible
    }
}
