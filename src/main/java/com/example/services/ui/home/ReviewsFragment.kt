/*
 * Shows a provider's profile and reviews for the offer held by the OrdersViewModel that is shared
 * across the orders navigation graph. onViewCreated sets up a horizontal RecyclerView and then
 * observes viewModel.offers for as long as the view exists. Each Success fills in the name, photo,
 * average rating, review count and description from the first offer's provider, and hands its rate
 * list to the adapter. A Loading value shows the host activity's spinner, and every value hides
 * the spinner first, so it always matches the latest state.
 */
package com.example.services.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.databinding.FragmentReviewsBinding
import com.example.services.pojo.Rate
import com.example.services.ui.adapters.ReviewAdapter
import com.example.services.utils.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ReviewsFragment : Hilt_ReviewsFragment() {

    companion object {
        private const val TAG = "ReviewsFragment"
    }

    /**
     * Host activity, cast in onViewCreated; the cast throws if this fragment is shown inside any
     * other activity.
     */
    private lateinit var parent: HomePageActivity
    lateinit var reviewAdapter: ReviewAdapter

    private lateinit var reviewsBinding: FragmentReviewsBinding
    /**
     * Latest provider ratings; replaced on each Success that carries ratings and left unchanged
     * otherwise.
     */
    private var rates:MutableList<Rate> = mutableListOf()


    /**
     * Scoped to orders_nav_graph, so fragments inside that graph share this instance and any
     * offers it has already loaded.
     */
    private val viewModel: OrdersViewModel by hiltNavGraphViewModels(R.id.orders_nav_graph)

    private val args: ReviewsFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        reviewsBinding = FragmentReviewsBinding.inflate(inflater, container, false)
        return reviewsBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before observeData, because the observer can call parent as soon as it
        // is registered, when a value is already held.
        parent = (activity as HomePageActivity)
        // The adapter must exist before observeData can submit a list to it.
        setupRecyclerView()

        observeData()

        reviewsBinding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

    }

    private fun setupRecyclerView() {
        reviewAdapter = ReviewAdapter()
        reviewsBinding.recyclerView.apply {
            adapter = reviewAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

    }


    fun observeData() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and a new
        // observer is added when the view is recreated.
        viewModel.offers.observe(viewLifecycleOwner) {
            // Hidden for every state; the Loading branch shows it again, so both Success and Error
            // leave it hidden.
            parent.hideLoading()
            when (it) {
                is Resource.Success -> {

                    Log.d(TAG, "Success get offers")

                    val response = it.data
                    // Only the first offer in the response is shown, if there is one.
                    val offer = response?.offer?.firstOrNull()

                    reviewsBinding.tvName.setText(offer?.provider?.name)

                    // A null provider or a null image both become empty, which selects the bundled
                    // avatar below.
                    val imgUrl: String = offer?.provider?.personalImage ?: ""


                    if (imgUrl.isNotEmpty()) {
                        Glide.with(this)
                            .load(offer?.provider?.personalImage)
                            .into(reviewsBinding.imageView13)

                    } else {
                        Glide.with(this)
                            .load(R.drawable.avatar)
                            .into(reviewsBinding.imageView13)
                    }

                    val listOfRtes = offer?.provider?.rate
                    // Guards the average below, since an empty list would divide 0f by 0 and show
                    // NaN.
                    if (!listOfRtes.isNullOrEmpty()) {
                        rates = listOfRtes.toMutableList()
                        reviewAdapter.differ.submitList(rates)
                        // Average of all provider ratings
                        var sum = 0f
                        for (rate in rates) {
                            sum += rate.rate
                        }
                        // For example, rates of 4, 5 and 3 give a sum of 12 over 3, so 4.0 is
                        // shown with a count of 3.
                        val rating = sum / rates.size
                        reviewsBinding.ratingNumber.setText(rating.toString())
                        reviewsBinding.ratingTv.setText(rates.size.toString())
                        // A null description clears the field, so text from an earlier provider is
                        // not left behind.
                        if (offer?.provider?.description != null) {
                            reviewsBinding.tvDescrebtion.setText(offer?.provider?.description.toString())
                        } else {
                            reviewsBinding.tvDescrebtion.setText("")
                        }

                    } else {
                        // With no ratings, the description field shows the no-reviews message in
                        // place of the provider description.
                        reviewsBinding.tvDescrebtion.setText(getString(R.string.no_reviews))
                    }

                }
                is Resource.Error -> {
                    // Errors are only logged; the spinner was already hidden above.
                    Log.d(TAG, "get offers error  ${it.message}")
                }
                is Resource.Loading -> {
                    Log.d(TAG, "getOffers Loading")
                    parent.showLoading()

                }
            }
        }
    }
}
