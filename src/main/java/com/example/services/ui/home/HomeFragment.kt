/*
 * Builds the home screen: the stored username, an auto-advancing image slider, a governorate
 * spinner and a department list, all fed by a HomeViewModel shared across the home navigation
 * graph. onViewCreated asks for notification permission on Android 13 and later, creates the
 * adapters, wires the listeners and only then starts observing, because the observers write into
 * those adapters. Each slider, department and government result first hides the host's loading
 * overlay and shows it again only for Loading. A Timer posts a page change to the main thread
 * every few seconds until the view is destroyed.
 */
package com.example.services.ui.home

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.databinding.FragmentHomeBinding
import com.example.services.pojo.Department
import com.example.services.pojo.Government
import com.example.services.pojo.Slider
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.adapters.DepartmentsAdapter
import com.example.services.ui.adapters.HomeViewPagerAdapter
import com.example.services.utils.Resource
import com.example.services.utils.makeToast
import com.google.android.material.tabs.TabLayoutMediator
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Set by casting the host in onViewCreated, so a host that is not a HomePageActivity makes
     * that cast throw; used for the loading overlay.
     */
    lateinit var parent: HomePageActivity

    lateinit var homeBinding: FragmentHomeBinding

    lateinit var adapter: DepartmentsAdapter

    private lateinit var citiesAdapter: ArrayAdapter<String>

    lateinit var pageAdapter: HomeViewPagerAdapter
    /**
     * Read by the auto-scroll task on every tick, so replacing it on a Success moves the
     * wrap-around point at once; as a fragment field it keeps its last slides when the view is
     * recreated from the back stack.
     */
    var sliderItems: MutableList<Slider> = mutableListOf()
    private var citiesList: List<Government> = mutableListOf()
    private lateinit var timer: Timer

    companion object {
        const val DELAY_MS: Long = 500 //delay in milliseconds before task is to be executed
        const val PERIOD_MS: Long = 3000 // time in milliseconds between successive task executions.
        private const val TAG = "HomeFragment"
    }

    /**
     * Index of the next page the auto-scroll will show; swiping by hand does not change it.
     */
    var currentPage = 0
    /**
     * Scoped to the home navigation graph, so every fragment in that graph gets the same instance
     * and its data outlives this view.
     */
    private val viewModel: HomeViewModel by hiltNavGraphViewModels(R.id.home_nav_graph)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        homeBinding = FragmentHomeBinding.inflate(inflater, container, false)
        return homeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parent = requireActivity() as HomePageActivity

        // POST_NOTIFICATIONS is a runtime permission only from API 33; a refusal just shows a
        // toast and the screen carries on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.POST_NOTIFICATIONS
                )
                .request { allGranted, deniedList, grantedList ->
                    if (!allGranted)
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.not_granted_notifications),
                            Toast.LENGTH_SHORT
                        ).show()
                }
        }

        // The adapters must exist before observeData, since its collectors use these lateinit
        // fields and would throw if reached first.
        setupUi()
        initViewPager()
        initCities()
        setupDepartmentsRecycler()
        handleClicks()
        observeData()
    }

    fun handleClicks() {
        homeBinding.apply {
            imgNotifications.setOnClickListener {
                navigateToNotificationsFragment()
            }

            citiesSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner's positions match citiesList indices because the governments
                    // observer adds names in list order.
                    Prefrence.currentGovernorateId = citiesList[position].id
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            imgProfile.setOnClickListener {
                findNavController().navigate(R.id.profile_nav_graph)
            }

            refresher.setOnRefreshListener {
                // Only departments are reloaded; the spinner's progress is stopped by the
                // departments collector.
                viewModel.getDeprtments()
            }
        }
    }

    private fun navigateToNotificationsFragment() {
        findNavController().navigate(R.id.action_homeFragment3_to_notificationsFragment1)
    }

    private fun initViewPager() {
        pageAdapter = HomeViewPagerAdapter()
        pageAdapter.setImages(sliderItems)

        homeBinding.viewPager2.adapter = pageAdapter

        // The empty configuration leaves the tabs without labels, so they act only as one dot per
        // slide.
        TabLayoutMediator(
            homeBinding.tabLayout,
            homeBinding.viewPager2
        ) { tab, position -> }.attach()

        // onViewCreated runs on the main thread, so this handler posts there; the Timer runs on
        // its own thread and must not touch the pager directly.
        val handler = Handler(Looper.myLooper()!!)
        val update = Runnable {
            // Wraps back to the first slide after the last one. With 3 slides the pages go 0, 1,
            // 2, 0, and so on. With no slides the size is 0, so it stays on page 0. Slides that
            // arrive after the page count has run past their number start again from the first.
            if (currentPage >= sliderItems.size) {
                currentPage = 0
            }
            // Post-increment shows the current index and moves on, so with currentPage at 2 page 2
            // is shown and the next tick sees 3.
            homeBinding.viewPager2.setCurrentItem(currentPage++, true)
        }

        // A new Timer is made each time the view is created, because onDestroyView cancels it and
        // a cancelled Timer accepts no more tasks.
        timer = Timer()
        // The first tick comes after DELAY_MS, then one every PERIOD_MS.
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, DELAY_MS, PERIOD_MS)
    }

    fun setupUi() {
        homeBinding.apply {
            tvName.text = Prefrence.username
            Glide.with(this@HomeFragment)
                .load(R.drawable.avatar)
                .into(imgProfile)
        }
    }

    fun initCities() {
        citiesAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item
        )
        homeBinding.citiesSp.adapter = citiesAdapter
    }

    private fun setupDepartmentsRecycler() {
        adapter = DepartmentsAdapter(object : DepartmentsAdapter.OnItemClick {
            override fun onItemClickListener(department: Department) {
                findNavController().navigate(
                    R.id.action_homeFragment3_to_addOrderFragment2,
                    bundleOf(
                        "departmentId" to department.id,
                        "departmentName" to if (Prefrence.getLanguage() == "ar") department.nameAr else department.nameEn
                    )
                )
            }
        })
        homeBinding.departmentsRv.adapter = adapter
    }

    private fun observeData() {
        // Collects only while the view is at least started and suspends otherwise; ends with the
        // view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.slider.collectLatest {
                // Hiding first means each new value clears the overlay, and only a Loading value
                // raises it again.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        requireContext().makeToast(it.message.toString())
                    }

                    is Resource.Loading -> parent.showLoading()

                    is Resource.Success -> {
                        // The field is replaced before the adapter is told, so the next timer tick
                        // already wraps on the new size.
                        sliderItems = it.data!!.data.sliders as MutableList<Slider>
                        pageAdapter.setImages(sliderItems)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.departments.collectLatest {
                // Cleared on every value, Loading included, so a pull-to-refresh spinner stops as
                // soon as a new state arrives.
                homeBinding.refresher.isRefreshing = false
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        requireContext().makeToast(it.message.toString())
                    }

                    is Resource.Loading -> parent.showLoading()

                    is Resource.Success -> {
                        adapter.submitList(it.data!!)
                    }
                }
            }
        }

        // LiveData observed with the view's lifecycle, so callbacks stop when the view is
        // destroyed; a failure is only logged, with no toast.
        viewModel.governments.observe(viewLifecycleOwner) {
            parent.hideLoading()
            when (it) {
                is Resource.Loading -> {
                    Log.d(TAG, "Loading")
                    parent.showLoading()
                }
                is Resource.Error -> {
                    Log.d(TAG, "Error loading government")
                }
                is Resource.Success -> {
                    Log.d(TAG, "Success loading government")
                    citiesList = it.data!!.government
                    // Names are added in index order, Arabic for "ar" and English otherwise,
                    // keeping spinner positions aligned with citiesList.
                    for (i in citiesList.indices) {
                        if (Prefrence.getLanguage() == "ar") citiesAdapter.add(citiesList[i].nameAr)
                        else citiesAdapter.add(citiesList[i].nameEn)
                        if (Prefrence.currentGovernorateId == citiesList[i].id) {
                            // Preselects the governorate whose id matches the one stored in
                            // preferences; if none matches, the spinner keeps its default.
                            homeBinding.citiesSp.setSelection(i)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks so no page changes are posted for a view that no longer exists; a
        // new Timer is made when the view returns.
        timer.cancel()
    }
}
