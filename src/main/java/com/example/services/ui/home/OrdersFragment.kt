/*
 * Shows the user's orders as a list split into current and previous orders, fed by a view model
 * scoped to the orders navigation graph. onViewCreated sets up the layout, observes the orders
 * data, builds the adapter and attaches listeners. Each successful response is sorted into two
 * reversed lists, and two toggle buttons switch which list the adapter shows. Tapping an order
 * requests its offers and navigates to a current or previous order screen. Pull-to-refresh reloads
 * all orders for the stored user id.
 */
package com.example.services.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.services.R
import com.example.services.databinding.FragmentOrdersBinding
import com.example.services.pojo.Order
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.adapters.OrdersAdapter
import com.example.services.utils.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class OrdersFragment : Hilt_OrdersFragment(){
    lateinit var ordersAdapter: OrdersAdapter
    lateinit var ordersBinding: FragmentOrdersBinding
    private lateinit var parent: HomePageActivity
    /**
     * Both lists are replaced on each successful response; the toggle listeners submit whichever
     * list is held at the moment they fire.
     */
    private var currentOrders = mutableListOf<Order>()
    private var previuosOrders = mutableListOf<Order>()

    /**
     * The view model is tied to the orders_nav_graph back-stack entry, so it survives navigation
     * within that graph. Any fragment asking for it with the same graph id gets this instance.
     */
    private val viewModel by hiltNavGraphViewModels<OrdersViewModel>(R.id.orders_nav_graph)

    companion object{
        private const val TAG = "ordersFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ordersBinding  = FragmentOrdersBinding.inflate(inflater,container,false)
        return ordersBinding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = activity as HomePageActivity
        handleButtonView()
        observeData()
        setupRecyclerView()
        handleClicks()
    }

    override fun onResume() {
        super.onResume()
        observeData()
    }

    fun handleButtonView() {
        // Bottom navigation is hidden only when the previous destination is moreFragment2. The !!
        // throws if there is no previous back-stack entry.
        if (findNavController().previousBackStackEntry?.destination?.id!! == R.id.moreFragment2)
            parent.hideBottomNavigation()
    }


    fun handleClicks() {
        ordersBinding.btnCurrentOrders.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                ordersAdapter.differ.submitList(currentOrders)
        }

        ordersBinding.btnLastOrders.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                ordersAdapter.differ.submitList(previuosOrders)
        }

        ordersBinding.ordersBackImgv.setOnClickListener {
            activity?.onBackPressed()
        }

        ordersAdapter.setOnItemClickListener {order ->
            if (order.orderStatus == 2 || order.orderStatus == 1){
                // Checking the matching toggle fires its listener, so the same status tab is
                // selected when the user comes back.
                ordersBinding.btnCurrentOrders.isChecked = true
                viewModel.getOffersByOrderId(order.id)
                val action =  OrdersFragmentDirections.actionOrdersFragment2ToCurrentOrderFragment(order)
                findNavController().navigate(action)
            }else{
                ordersBinding.btnLastOrders.isChecked = true
                viewModel.getOffersByOrderId(order.id)
                val action =  OrdersFragmentDirections.actionOrdersFragment2ToPreviousOrderFragment(order)
                findNavController().navigate(action)
            }
        }

        ordersBinding.refresher.setOnRefreshListener {
            // The result comes back through the orders observer, which also stops the refresh
            // spinner.
            viewModel.getAllOrders(Prefrence.userId)
        }

    }

    fun observeData() {
            // Called again on each resume: the observer from before is dropped, so one stays.
            viewModel.orders.removeObservers(viewLifecycleOwner)
            // LiveData delivers only once the view lifecycle is started, which is after
            // setupRecyclerView has created ordersAdapter.
            viewModel.orders.observe(viewLifecycleOwner) { response ->
                parent.hideLoading()
                ordersBinding.refresher.isRefreshing = false
                when (response) {
                    is Resource.Error -> {
                        Log.d(TAG, "get orders error  ${response.message}")
                        Toast.makeText(
                            requireContext(),
                            "get orders error ${response.message}",
                            Toast.LENGTH_LONG
                        ).show()

                    }
                    is Resource.Loading -> {
                        Log.d(TAG, "getOrders Loading")
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        Log.d(TAG, "Success")
                        // Statuses 1 and 2 count as current and 0 as previous; any other status
                        // lands in neither list. For example, statuses [1,0,2] give current [2,1]
                        // and previous [0]. The !! throws if data or orders is null.
                        currentOrders =
                            response.data?.orders?.filter { it.orderStatus == 2 || it.orderStatus == 1 }!!.toMutableList()
                                .asReversed()
                        previuosOrders =
                            response.data.orders!!.filter { it.orderStatus == 0 }.toMutableList()
                                .asReversed()
                        // The checked tab is kept, and the list shown is refreshed to match it.
                        if (ordersBinding.btnCurrentOrders.isChecked) {
                            ordersAdapter.differ.submitList(currentOrders)
                        } else {
                            ordersBinding.btnCurrentOrders.isChecked = false
                            ordersAdapter.differ.submitList(previuosOrders)
                        }
                    }

                }
            }
    }


    private fun setupRecyclerView() {
        // The adapter is created after observeData but before any data can arrive. handleClicks
        // must run after this line, since it uses ordersAdapter.
        ordersAdapter = OrdersAdapter()
        ordersBinding.ordersRecyclerView.apply {
            adapter = ordersAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }


}
