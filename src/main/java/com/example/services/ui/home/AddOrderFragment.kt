/*
 * A screen for submitting a new order for one department, whose name and id arrive through the
 * fragment arguments. onViewCreated reads those arguments before setting up the UI, click handlers
 * and observer, because both setupUi and the submit listener rely on them. Submitting validates
 * the details text, then calls viewModel.addOrder with the user and governorate ids from
 * Prefrence. Results come back through addOrderflow and drive the host activity's loading
 * indicator. On success the field is cleared, a toast is shown and the screen navigates back.
 */
package com.example.services.ui.home

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.databinding.FragmentAddOrderBinding
import com.example.services.sessionManager.Prefrence
import com.example.services.utils.Resource
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class AddOrderFragment : Hilt_AddOrderFragment() {
    lateinit var addOrderBinding: FragmentAddOrderBinding
    lateinit var parent: HomePageActivity
    /**
     * Scoped to home_nav_graph, so every destination in that graph shares this view model
     * instance.
     */
    private val viewModel by hiltNavGraphViewModels<HomeViewModel>(R.id.home_nav_graph)
    /**
     * Reading this before onViewCreated assigns it throws IllegalStateException.
     */
    private var departmentId: Int by Delegates.notNull()
    private lateinit var departmentName: String
    companion object{
     private const val TAG="addOrderFragment"
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        addOrderBinding = FragmentAddOrderBinding.inflate(inflater, container, false)
        return addOrderBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = activity as HomePageActivity
        // Throws if the fragment has no arguments or the "departmentName" key is absent.
        departmentName = requireArguments().getString("departmentName")!!
        // A missing key yields 0 rather than an error.
        departmentId = requireArguments().getInt("departmentId")
        setupUi()
        handleClicks()
        observeData()
    }

    fun handleClicks() {
        addOrderBinding.btnNewOrder.setOnClickListener {
            if (validate()) {
                viewModel.addOrder(
                    Prefrence.getUserId(),
                    this.departmentId,
                    Prefrence.getCurrentGovernorateId(),
                    addOrderBinding.detailsTextInputEditText.text.toString()
                )
            }
        }
        addOrderBinding.btnBack.setOnClickListener {
            parent.onBackPressed()
        }
    }

    fun observeData() {
        // Collection is suspended while the view is below STARTED and is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.addOrderflow.collectLatest {
                // Hiding first ensures Error and Success leave no spinner; Loading immediately
                // shows it again.
                parent.hideLoading()
                when (it) {
                    is Resource.Loading -> {
                        Log.d(TAG, "addOrderflow Loading")
                        parent.showLoading()
                    }
                    is Resource.Error -> {
                        // Errors are only logged, so the user just sees loading stop.
                        Log.d(TAG,"add order error  ${it.message}")
                    }
                    is Resource.Success -> {
                        Log.d(TAG,"Success")
                        addOrderBinding.detailsTextInputEditText.setText("")
                        Toast.makeText(requireContext(),getString(R.string.order_added),Toast.LENGTH_SHORT).show()
                        parent.onBackPressed()
                    }
                }
            }
        }
    }

    fun setupUi() {
        Glide.with(this).load(R.drawable.header).into(addOrderBinding.headerImg)
        addOrderBinding.areaTextInputLayout.setText(departmentName)

    }

    private fun validate() =
        if (TextUtils.isEmpty(addOrderBinding.detailsTextInputEditText.text)) {
            addOrderBinding.detailsTextInputEditText.error = getString(R.string.details_is_required)
            false
        } else true
}
