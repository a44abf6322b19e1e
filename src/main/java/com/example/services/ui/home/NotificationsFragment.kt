/*
 * Shows notifications in a vertical list with dividers, fed by NotificationsViewModel's LiveData
 * of Resource states. The view is inflated in onCreateView, and onViewCreated then builds the
 * list, subscribes to the view model and makes the back image navigate up. Each emission first
 * hides the host activity's loading indicator. It then shows the indicator again for Loading,
 * toasts the message for Error, or submits the list and toggles the empty text for Success.
 */
package com.example.services.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.services.R
import com.example.services.databinding.FragmentNotificationsBinding
import com.example.services.ui.adapters.NotificationsAdapter
import com.example.services.ui.models.Notification
import com.example.services.utils.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class NotificationsFragment : Hilt_NotificationsFragment() {

    private lateinit var notificationsAdapter: NotificationsAdapter
    private lateinit var notificationsBinding: FragmentNotificationsBinding
    private val viewModel: NotificationsViewModel by viewModels()
    private lateinit var parent: HomePageActivity
    private var notifications: List<Notification>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        notificationsBinding = FragmentNotificationsBinding.inflate(inflater, container, false)
        // The host activity must be a HomePageActivity, or this cast throws ClassCastException; it
        // is kept so the observer can drive the shared loading indicator.
        parent = requireActivity() as HomePageActivity

        return notificationsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView runs before observeData because the Success branch uses the lateinit
        // adapter created there.
        setupRecyclerView()
        observeData()
        notificationsBinding.notificationsBackImgv.setOnClickListener {
            findNavController().navigateUp()
        }
    }
    fun setupRecyclerView() {
        notificationsAdapter = NotificationsAdapter()
        notificationsBinding.notificationRecyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
            setDrawable(requireContext().resources.getDrawable(R.drawable.divider))
        })
        notificationsBinding.notificationRecyclerView.adapter = notificationsAdapter
        notificationsBinding.notificationRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    private fun observeData() {
        viewModel.notifications.observe(viewLifecycleOwner) {
            // Hiding first for every state means only the Loading branch leaves the indicator
            // visible.
            parent.hideLoading()
            when (it) {
                is Resource.Error -> {
                    Toast.makeText(requireContext(), it.message.toString(), Toast.LENGTH_SHORT).show()
                }

                is Resource.Loading -> {
                    parent.showLoading()
                }

                is Resource.Success -> {
                    notificationsAdapter.differ.submitList(it.data!!)
                    // For example, a list of 0 items shows the empty text, while 3 items set it to
                    // GONE so it takes no space.
                    notificationsBinding.emptyTv.visibility = if (it.data!!.isEmpty()) View.VISIBLE
                    else View.GONE

                }
            }
        }
    }

}
