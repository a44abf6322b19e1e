/*
 * Shows one order passed in as a navigation argument and lets the user act on the offers that
 * providers made for it. onViewCreated builds the views, creates the offers adapter, wires the
 * clicks and subscribes to the view model. User actions call OrdersViewModel methods, and their
 * results come back through three LiveData observers and two flows. Accept, reject and rate
 * successes ask for the offers again, so the offers observer redraws the screen. When that
 * observer sees the first offer marked accepted, it stores it and switches to the accepted state,
 * which enables finishing; a finished order then reveals the rate button.
 */
package com.example.services.ui.home

import android.app.Dialog
import android.content.Intent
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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.databinding.FragmentCurrentOrderBinding
import com.example.services.pojo.Offer
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.adapters.OffersAdapter
import com.example.services.ui.chat_room.ChatRoomActivity
import com.example.services.utils.Resource
import com.example.services.utils.makePhoneCall
import com.example.services.utils.makeToast

import dagger.hilt.android.AndroidEntryPoint

import kotlin.properties.Delegates

import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class CurrentOrderFragment : Hilt_CurrentOrderFragment() {
    /**
     * Inflated in onCreateView and used by every other method, so none of them may run before the
     * view exists.
     */
    lateinit var currentOrderBinding: FragmentCurrentOrderBinding
    /**
     * Cast in onViewCreated, which throws ClassCastException if the host is any other activity;
     * used only for the loading indicator and as the chat intent's context.
     */
    lateinit var parent: HomePageActivity
    /**
     * Created in setupRecyclerView, which must run before handleClicks because handleClicks
     * registers its callbacks on this adapter.
     */
    lateinit var offersAdapter: OffersAdapter
    /**
     * Built by the offers observer as the country code plus the trimmed phone; it stays null until
     * an accepted offer has been loaded.
     */
    var acceptedOfferProviderPhone: String? = null

    /**
     * Scoped to orders_nav_graph, so every fragment in that graph gets this same instance and sees
     * the same results.
     */
    internal val viewModel: OrdersViewModel by hiltNavGraphViewModels(R.id.orders_nav_graph)
    internal val args: CurrentOrderFragmentArgs by navArgs()
    private var isAccepted = false
    private var offers = mutableListOf<Offer>()
    /**
     * Delegates.notNull throws IllegalStateException if this is read before its first assignment.
     * It is assigned only by the offers observer, but the profile click and the finish dialog read
     * it.
     */
    var acceptedOfferProviderId by Delegates.notNull<Int>()


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. The returned result is ignored; any return from the chat reloads
     * all orders for the stored user id.
     */
    private val chatResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.getAllOrders(Prefrence.getUserId())
        }

    /**
     * Created by showDialog; the rate success handler dismisses it, which works because a rating
     * can only be sent from that dialog.
     */
    internal lateinit var dialog: Dialog

    companion object {
        private const val TAG = "currentOrdersFragment"
    }

    /**
     * Assigned by the accept click and by the offers observer once the first offer is accepted.
     */
    lateinit var acceptedOffer: Offer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        currentOrderBinding = FragmentCurrentOrderBinding.inflate(inflater, container, false)
        return currentOrderBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = activity as HomePageActivity
        // Order matters: setupRecyclerView must assign offersAdapter before handleClicks uses it,
        // and observeData runs last so results can only arrive once the views and callbacks exist.
        setupUi()
        setupRecyclerView()
        handleClicks()
        observeData()

    }

    fun setupUi() {
        currentOrderBinding.orderTypeTv.text = args.currentOrderDetails.departName
        currentOrderBinding.orderDetailsTv.text = args.currentOrderDetails.body
        // A hasMessages of 0 hides the unread dot, and any other value shows it.
        currentOrderBinding.messagesDot.visibility =
            if (args.currentOrderDetails.hasMessages == 0) View.GONE else View.VISIBLE
    }

    fun handleClicks() {
        currentOrderBinding.btnShowOffers.setOnClickListener {
            currentOrderBinding.offersLayout.isVisible = true
        }
        // The offer is stored before the request, so acceptedOffer is set even before the reloaded
        // list arrives.
        offersAdapter.setOnAcceptClicked {
            acceptedOffer = it
            viewModel.acceptOffer(it.provider.id, it.orderId)

        }
        offersAdapter.setOnImageClicked {
            val action =
                CurrentOrderFragmentDirections.actionCurrentOrderFragmentToReviewsFragment2(it.provider.id)
            findNavController().navigate(action)
        }
        // The toast appears at once, before the view model reports how the reject request turned
        // out.
        offersAdapter.setOnRefusedClicked {
            Toast.makeText(context, "refused offer", Toast.LENGTH_LONG).show()
            viewModel.rejectOffer(it.provider.id, it.orderId)
        }
        // Reads acceptedOfferProviderId, so this is valid only after the offers observer has
        // loaded an accepted offer. It then asks for the offers again after navigating.
        currentOrderBinding.imgProfile.setOnClickListener {
            val action =
                CurrentOrderFragmentDirections.actionCurrentOrderFragmentToReviewsFragment2(
                    acceptedOfferProviderId
                )
            findNavController().navigate(action)
            viewModel.getOffersByOrderId(args.currentOrderDetails.id)
        }

        currentOrderBinding.imgPhone.setOnClickListener {
            // A missing phone falls back to the fixed number in the literal.
            requireContext().makePhoneCall(acceptedOfferProviderPhone ?: "999999999")
        }
        currentOrderBinding.cancelImg.setOnClickListener {
            changeaStateRefused()
        }
        currentOrderBinding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        currentOrderBinding.btnConfirm.setOnClickListener {
            // Until changeaStateAccepted has run, tapping confirm does nothing; "yes" finishes the
            // order with the order id and the accepted provider id.
            if (isAccepted) {
                val alertDialogBuilder = android.app.AlertDialog.Builder(requireContext())
                alertDialogBuilder.setTitle(getString(R.string.finish_order))
                alertDialogBuilder.setMessage(getString(R.string.finish_order_msg))
                alertDialogBuilder.setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                    viewModel.finishOrder(args.currentOrderDetails.id, acceptedOfferProviderId)
                    dialog.dismiss()
                }
                alertDialogBuilder.setNegativeButton(getString(R.string.no)) { dialog, _ ->
                    dialog.dismiss()
                }
                alertDialogBuilder.show()
            }

        }
        currentOrderBinding.btnRate.setOnClickListener {
            showDialog()
        }
    }


    fun observeData() {
        // Each handler first hides the loading indicator and shows it again only for Loading, so
        // the indicator reflects the latest state alone.
        viewModel.offers.observe(viewLifecycleOwner, { event ->
            parent.hideLoading()
            when (event) {
                is Resource.Loading -> {
                    Log.d(TAG, "getOffers Loading")
                    parent.showLoading()
                }
                is Resource.Error -> {
                    Log.d(TAG, "get offers error  ${event.message}")
                }
                is Resource.Success -> {
                    Log.d(TAG, "Success get offers")
                    // Assumes that a Success always carries data; a null value throws
                    // NullPointerException.
                    val offersList = event.data!!
                    if (offersList.offer.size > 0) {
                        // Only index 0 is checked, so an accepted offer is found only when the
                        // list puts it first.
                        if (offersList.offer[0].accepted == 1) {
                            acceptedOffer = offersList.offer[0]
                            currentOrderBinding.nameTv.text = acceptedOffer.provider.name
                            // workTime is truncated by toInt before choosing the plural, so a
                            // workTime of 2.7 shows as "2" with the plural form for 2.
                            currentOrderBinding.workTimeTv.text =
                                "${acceptedOffer.workTime.toInt()} ${
                                    resources.getQuantityText(
                                        R.plurals.days,
                                        acceptedOffer.workTime.toInt()
                                    )
                                }"
                            currentOrderBinding.tvPrice.text = acceptedOffer.price
                            // Averages the provider's ratings: ratings 4, 5 and 3 sum to 12, then
                            // 12 / 3 gives "4.0". An empty list skips the division and shows
                            // "0.0".
                            var rate = 0f
                            acceptedOffer.provider.rate.forEach {
                                rate += it.rate
                            }
                            if (acceptedOffer.provider.rate.isNotEmpty()) {
                                rate /= (acceptedOffer.provider.rate.size).toFloat()
                            }
                            currentOrderBinding.ratingTv.text = rate.toString()

                            // An empty image URL loads the bundled avatar drawable instead.
                            if (acceptedOffer.provider.personalImage.isNotEmpty()) {
                                Glide.with(this).load(acceptedOffer.provider.personalImage)
                                    .into(currentOrderBinding.imgProfile)
                            } else {
                                Glide.with(this).load(R.drawable.avatar)
                                    .into(currentOrderBinding.imgProfile)
                            }
                            // trim removes only leading and trailing whitespace; spaces inside the
                            // number are kept.
                            acceptedOfferProviderPhone =
                                acceptedOffer.provider.countryCode + acceptedOffer.provider.phone.trim()
                            acceptedOfferProviderId = acceptedOffer.provider.id
                            changeaStateAccepted()
                            // The listener is set again on every such Success. It sends the
                            // provider and order to the chat, hides the unread dot and reloads the
                            // orders on return through chatResult.
                            currentOrderBinding.imgEmail.setOnClickListener {

                                val intent = Intent(parent, ChatRoomActivity::class.java)
                                intent.putExtra("provider_id", acceptedOffer.provider.id)
                                intent.putExtra("provider_name", acceptedOffer.provider.name)
                                intent.putExtra("provider_img", acceptedOffer.provider.personalImage)
                                intent.putExtra("order_id", args.currentOrderDetails.id)
                                currentOrderBinding.messagesDot.isVisible = false
                                chatResult.launch(intent)

                            }
                        }
                    }
                    // The adapter gets the new list on every Success, whether or not any offer is
                    // accepted.
                    offers = offersList.offer.toMutableList()
                    offersAdapter.differ.submitList(offers)
                    // The button's label is the number of offers, for example "3".
                    currentOrderBinding.btnShowOffers.text = offersList.offer.size.toString()
                    // The offers button is only shown while there are offers and none is accepted yet
                    currentOrderBinding.btnShowOffers.visibility =
                        if (offersList.offer.isEmpty() || offersList.offer[0].accepted != 0) View.GONE else View.VISIBLE

                }
            }
        })

        // A successful accept only reloads the offers; the offers observer then switches the
        // screen to the accepted state.
        viewModel.acceptOffer.observe(viewLifecycleOwner, { event ->
            parent.hideLoading()
            when (event) {
                is Resource.Loading -> {
                    Log.d(TAG, "acceptOffer Loading")
                    parent.showLoading()
                }
                is Resource.Error -> {
                    Log.d(TAG, "accept offer error  ${event.message}")
                }
                is Resource.Success -> {
                    Log.d(TAG, "Success accept offer")
                    viewModel.getOffersByOrderId(args.currentOrderDetails.id)
                }
            }
        })

        viewModel.rejectOffer.observe(viewLifecycleOwner, { event ->
            parent.hideLoading()
            when (event) {
                is Resource.Loading -> {
                    Log.d(TAG, "rejectOffer Loading")
                    parent.showLoading()
                }
                is Resource.Error -> {
                    Log.d(TAG, "reject offer error  ${event.message}")
                   // Unlike the other LiveData handlers, a reject error is also shown to the user.
                   Toast.makeText(
                        requireContext(),
                        "reject offer error ${event.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
                is Resource.Success -> {
                    Log.d(TAG, "Success reject offer")
                    viewModel.getOffersByOrderId(args.currentOrderDetails.id)
                }
            }
        })

        // Collection is suspended while the view is below STARTED and ends with the view, and
        // collectLatest cancels handling of an older value when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A successful finish reloads all orders and swaps the confirm button for the rate
            // button.
            viewModel.finish.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        makeToast(requireContext(), it.message.toString())
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        viewModel.getAllOrders(Prefrence.getUserId())
                        makeToast(requireContext(), getString(R.string.order_finished))
                        currentOrderBinding.btnRate.isVisible = true
                        currentOrderBinding.btnConfirm.isVisible = false
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A successful rating dismisses the dialog opened by showDialog and reloads the
            // offers.
            viewModel.rate.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        makeToast(requireContext(), it.message.toString())
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.thanks_for_rating),
                            Toast.LENGTH_SHORT
                        ).show()
                        dialog.dismiss()
                        viewModel.getOffersByOrderId(args.currentOrderDetails.id)
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        offersAdapter = OffersAdapter()
        currentOrderBinding.offersRecyclerView.apply {
            adapter = offersAdapter
            // The layout manager uses the host activity as its context.
            layoutManager = LinearLayoutManager(activity)
        }

    }


    /**
     * Setting isAccepted here is what enables the finish dialog on confirm. Nothing in this class
     * sets it back to false.
     */
    fun changeaStateAccepted() {
        isAccepted = true
        currentOrderBinding.btnShowOffers.isVisible = false
        currentOrderBinding.providerLayout.isVisible = true
        currentOrderBinding.offersLayout.isVisible = false
        currentOrderBinding.textView9.isVisible = true
        currentOrderBinding.btnConfirm.isClickable = true
        currentOrderBinding.btnConfirm.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brown_1))
        currentOrderBinding.btnBack.isClickable = true

    }

    /**
     * Only hides the offers panel; no reject request is sent.
     */
    fun changeaStateRefused() {
        currentOrderBinding.offersLayout.isVisible = false
    }

    private fun showDialog() {
        // Each call builds a new dialog and replaces the field, so the rate handler dismisses the
        // most recent one.
        dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.rating_dialog_layout)
        val window = dialog.window
        window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar)
        val providerName = dialog.findViewById<TextView>(R.id.tv_profile_name)
        val submitButton = dialog.findViewById<Button>(R.id.sendRateBtn)
        val commentEt = dialog.findViewById<EditText>(R.id.nameTextInputEditText)
        val cancelImg = dialog.findViewById<ImageView>(R.id.btnCancel)

        // Requires acceptedOffer; if no offer was accepted or loaded, lateinit access throws
        // UninitializedPropertyAccessException.
        providerName.text = acceptedOffer.provider.name


        submitButton.setOnClickListener {
            // A request is sent only when the comment is non-empty and the rating is above zero.
            // The dialog stays open until the rate flow reports success.
            if (commentEt.text.toString().isNotEmpty() && ratingBar.rating != 0f) {
                viewModel.rateProvider(
                    acceptedOffer.provider.id,
                    args.currentOrderDetails.id,
                    ratingBar.rating,
                    commentEt.text.toString()
                )
            } else {
                makeToast(requireContext(), "Please Enter Rate & Comment")
            }
        }
        cancelImg.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }
}
