/*
 * Shows a menu screen that greets the stored username, sends each row tap to its own navigation
 * action and starts sign-out through MoreViewModel. The NavController and the host
 * HomePageActivity are both looked up in onViewCreated, and the click handlers and the observer
 * are registered only after that, so the nav helpers can assume both are set. Sign-out progress
 * comes back through the view model's logout LiveData. It drives the activity's loading indicator,
 * and on success it clears the saved session fields in Prefrence before handing control to the
 * activity's back().
 */
package com.example.services.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.example.services.R
import com.example.services.databinding.FragmentMoreBinding
import com.example.services.sessionManager.Prefrence
import com.example.services.utils.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MoreFragment : Hilt_MoreFragment() {
    private lateinit var moreBinding: FragmentMoreBinding
    var navController: NavController? = null
    private lateinit var parent: HomePageActivity
    private val viewModel: MoreViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        moreBinding = FragmentMoreBinding.inflate(inflater, container, false)
        return moreBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() works here because onCreateView has already returned the binding root; the
        // controller found is the one hosting this fragment.
        navController = Navigation.findNavController(requireView())
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // HomePageActivity.
        parent = activity as HomePageActivity
        // The greeting is built once per view creation, so a username changed later shows only
        // after the view is recreated.
        moreBinding.tvName.text = getString(R.string.hello) + " " + Prefrence.username
        handleClicks()
        observeData()
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed in
        // onDestroyView and is not added twice when the view is recreated.
        viewModel.logout.observe(viewLifecycleOwner) {
            // Hiding first puts every emission in the same starting state; only Loading turns the
            // indicator back on, so Error and Success both leave it hidden.
            parent.hideLoading()
            when (it) {
                is Resource.Loading -> {
                    Log.d(TAG, "getAbout Loading")
                    parent.showLoading()
                }
                is Resource.Error -> Log.d(TAG, "getAboout error  " + it.message)
                is Resource.Success -> {
                    Log.d(TAG, "Success logout")
                    // The session is reset to empty strings and a userId of -1 before navigating,
                    // so anything reading Prefrence after back() sees a signed-out user.
                    Prefrence.token = ""
                    Prefrence.userId = -1
                    Prefrence.username = ""
                    Prefrence.phone = ""
                    parent.back()
                }
            }
        }
    }


    companion object {
        private const val TAG = "moreFragment"
    }

    private fun handleClicks() {
        moreBinding.contactUsLayout.setOnClickListener {
            navigateToContactUsFragment()
        }
        moreBinding.settingsLayout.setOnClickListener {
            navigateToSettingFragment()
        }
        moreBinding.messagesLayout.setOnClickListener {
            navigateToMessageFragment()
        }
        moreBinding.notificationsLayout.setOnClickListener {
            navigateToNotificationsFragment()
        }

        moreBinding.ordersLayout.setOnClickListener {
            navigateToOrdersFragment()
        }
        moreBinding.imageView13.setOnClickListener {
            navigateToprofileFragment()
        }

        moreBinding.whoLayout.setOnClickListener {
            navigateToAboutFragment()
        }
        moreBinding.termsConditionsLayout.setOnClickListener {
            navigateToTermConditionFragment()
        }
        moreBinding.tvSignOut.setOnClickListener {
            // The returned Job is ignored; the result reaches this screen only through the logout
            // observer set up in observeData.
            viewModel.logout()
        }
        moreBinding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
    private fun navigateToSettingFragment(){
        // The non-null assertion holds because handleClicks runs only after onViewCreated has
        // assigned navController.
        navController!!.navigate(R.id.action_moreFragment2_to_settingsFragment)
    }
    private fun navigateToNotificationsFragment(){
        navController!!.navigate(R.id.action_moreFragment2_to_notificationsFragment)
    }
    private fun navigateToMessageFragment(){
        navController!!.navigate(R.id.action_moreFragment2_to_massegesFragment)
    }
    private fun navigateToContactUsFragment(){
        navController!!.navigate(R.id.action_moreFragment2_to_contactUsFragment)
    }
    private fun navigateToOrdersFragment(){
        navController!!.navigate(R.id.action_moreFragment2_to_ordersFragment2)
    }
    private fun navigateToprofileFragment(){
        navController!!.navigate(R.id.action_moreFragment2_to_profileFragment)
    }
    private fun navigateToTermConditionFragment(){
        navController!!.navigate(R.id.action_moreFragment2_to_termsConditionsFragment2)
    }
    private fun navigateToAboutFragment(){
        navController!!.navigate(R.id.action_moreFragment2_to_aboutFragment)
    }
}
