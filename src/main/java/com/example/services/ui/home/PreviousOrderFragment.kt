/*
 * Shows one finished order and its accepted offer, and lets the user rate that offer's provider.
 * Setup in onViewCreated fills the order text from navigation arguments, then subscribes to the
 * offers LiveData and the rate flow of a view model shared across the orders graph. The offers
 * observer stores the accepted offer, which the rate button needs before it opens the rating
 * dialog. A successful rating dismisses that dialog and reloads the offers, so the observer
 * redraws the provider's average.
 */
package com.example.services.ui.home

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.services.R
import com.example.services.databinding.FragmentPreviousOrderBinding
import com.example.services.pojo.Offer
import com.example.services.utils.Resource
import com.example.services.utils.makeToast
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class PreviousOrderFragment : Hilt_PreviousOrderFragment() {

    private lateinit var previousOrderBinding: FragmentPreviousOrderBinding
    private val args: PreviousOrderFragmentArgs by navArgs()
    /**
     * Delegates.notNull throws if these are read before onViewCreated assigns them.
     */
    private var orderId by Delegates.notNull<Int>()
    private var orderStatus by Delegates.notNull<Int>()

    /**
     * Resolved lazily on first use, and getBackStackEntry throws if the orders graph is not on the
     * back stack at that moment.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.orders_nav_graph)
    }
    // Scoped to the orders navigation graph so the screens of that graph share it
    private val viewModel: OrdersViewModel by createViewModelLazy(
        OrdersViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )
    /**
     * Set by a cast in onViewCreated, so hosting this fragment in any other activity fails there.
     */
    private lateinit var parent: HomePageActivity
    /**
     * Assigned only when the first loaded offer has accepted equal to 1, so rating code must check
     * isInitialized before reading it.
     */
    private lateinit var acceptedOffer : Offer
    /**
     * Holds the last values taken from the dialog, and userRating is echoed in the thanks toast.
     */
    var userRating : Float = 0f
    var notes : String = ""
    /**
     * A new dialog is built on each showDialog call, and rating success dismisses whichever one
     * was built last.
     */
    private lateinit var dialog :Dialog

    companion object {
        private const val TAG = "previousOrdersFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        previousOrderBinding =
            FragmentPreviousOrderBinding.inflate(inflater, container, false)
        return previousOrderBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = activity as HomePageActivity

        // getInt returns 0 when a key is absent, and requireArguments throws when the fragment has
        // no arguments at all.
        orderId = requireArguments().getInt("orderId")
        orderStatus = requireArguments().getInt("orderStatus")

        setupUi()

        observeData()
        
        handleClicks()
    }

    fun setupUi() {
        // Order text comes from the navArgs object rather than the raw bundle read above.
        previousOrderBinding.orderTypeTv.text = args.previousOrderDetails.departName
        previousOrderBinding.orderDetailsTv.text = args.previousOrderDetails.body
    }



    fun handleClicks() {
        previousOrderBinding.btnRate.setOnClickListener{
          // There is no one to rate until an accepted offer has loaded.
          if (::acceptedOffer.isInitialized) showDialog()
        }

        previousOrderBinding.btnBack.setOnClickListener{
            findNavController().navigateUp()
        }

        previousOrderBinding.imgProfile.setOnClickListener{
            findNavController().navigate(R.id.action_previousOrderFragment_to_reviewsFragment2)
        }
    }

    fun observeData() {
        viewModel.offers.observe(viewLifecycleOwner) {
            // Hiding first on every emission means the loading indicator stays visible only while
            // the latest state is Loading.
            parent.hideLoading()
            when (it) {
                is Resource.Loading -> {
                    Log.d(TAG, "getOffers Loading")
                    parent.showLoading()
                }
                is Resource.Error -> {
                    Log.d(TAG, "get offers error  ${it.message}")
                    Toast.makeText(
                        requireContext(),
                        "get offers error ${it.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
                is Resource.Success -> {
                    Log.d(TAG, "Success get offers")
                    val offer = it.data?.offer
                    if (offer!!.isNotEmpty())
                    {
                        // Only the first offer is checked, and any other offers in the list are
                        // not shown.
                        if(offer[0].accepted == 1)
                        {
                            acceptedOffer = offer[0]
                            previousOrderBinding.nameTv.text = acceptedOffer.provider.name
                            previousOrderBinding.workTimeTv.text = acceptedOffer.workTime
                            previousOrderBinding.tvPrice.text = acceptedOffer.price
                            // Averages the provider's ratings. For example, rates of 4, 5 and 3
                            // sum to 12 and divide to 4.0, and an empty list skips the division
                            // and shows 0.0.
                            var total = 0f
                            for (rate in acceptedOffer.provider.rate) total += rate.rate
                            if (acceptedOffer.provider.rate.isNotEmpty()) total /= acceptedOffer.provider.rate.size
                            previousOrderBinding.ratingTv.text = total.toString()
                        }
                    }

                }
            }
        }

        // Collects only while the view is started and ends with it; collectLatest cancels handling
        // of a value when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.rate.collectLatest {
                // The same hide-then-show pattern as the offers observer keeps a single loading
                // state for both sources.
                parent.hideLoading()
                when(it)
                {
                    is Resource.Error -> makeToast(requireContext(),it.message.toString())
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        Toast.makeText(requireContext(),getString(R.string.thanks_for_rating)+" "+userRating,Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        // Reloading the offers makes the observer above recompute and redraw the
                        // provider's average after the new rating.
                        viewModel.getOffersByOrderId(args.previousOrderDetails.id)
                    }
                }
            }
        }
    }

    /**
     * Requires acceptedOffer to be initialized, because the provider's name and id are read from
     * it.
     */
    private fun showDialog()
    {
        dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.rating_dialog_layout)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        val bar = dialog.findViewById<RatingBar>(R.id.ratingBar)
        val name = dialog.findViewById<TextView>(R.id.tv_profile_name)
        val send = dialog.findViewById<Button>(R.id.sendRateBtn)
        val comment = dialog.findViewById<EditText>(R.id.nameTextInputEditText)
        val cancel = dialog.findViewById<ImageView>(R.id.btnCancel)
        name.text = acceptedOffer.provider.name
        send.setOnClickListener {
            userRating = bar.rating
            notes = comment.text.toString()
            // Sends only when both a comment and a non-zero star rating are given. For example,
            // 3.5 stars with text is sent, while 0 stars or an empty comment only shows the toast.
            if(notes.isNotEmpty() && userRating != 0f) viewModel.rateProvider(acceptedOffer.provider.id,args.previousOrderDetails.id,userRating,notes)
            else makeToast(requireContext(),"Please Enter Rate & Comment")
        }
        // Cancel just closes the dialog, leaving userRating and notes as they were last set.
        cancel.setOnClickListener{dialog.dismiss()}
        dialog.show()
    }

}
