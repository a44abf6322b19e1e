/*
 * Shows the about-us text. It inflates its binding, then, once the view exists, takes the hosting
 * HomePageActivity as parent and observes AboutViewModel's about LiveData, whose load the view
 * model starts when it is created. Each emission first hides the parent's loading indicator, shows
 * it again only for Loading, logs errors, and renders the Success HTML into the text view. The
 * back image navigates up.
 */
package com.example.services.ui.home

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.services.databinding.FragmentAboutBinding
import com.example.services.utils.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class  AboutFragment : Hilt_AboutFragment() {
  private  lateinit var parent:HomePageActivity
  private lateinit var aboutBinding: FragmentAboutBinding
  private val viewModel: AboutViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        aboutBinding = FragmentAboutBinding.inflate(inflater, container, false)
        return aboutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if another activity hosts this fragment; parent must be set before
        // observeData, whose callback uses it.
        parent = activity as HomePageActivity
        observeData()
        handleClicks()
    }

    fun observeData() {
        // viewLifecycleOwner ties the observer to the view, so it stops when the view is destroyed
        // and a recreated view receives the latest value again.
        viewModel.about.observe(viewLifecycleOwner){
            // Hiding first lets Error and Success both end the loading state without repeating the
            // call in each branch.
            parent.hideLoading()
            when(it){
                is Resource.Loading->{
                    Log.d(TAG, "getAbout Loading")
                    parent.showLoading()
                }
                is Resource.Error->{
                    Log.d(TAG, "getAboout error  ${it.message}")
                }
                is Resource.Success->{
                    // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists from API 24
                    // (N); older devices use the one-argument form.
                    aboutBinding.aboutTextTv.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(it.data?.about, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(it.data?.about)
                    }

                }
            }
        }
    }

    fun handleClicks() {
        aboutBinding.apply {
            aboutBackImg.setOnClickListener {
           findNavController().navigateUp()
            }
        }
    }
    companion object{
        private const val TAG="aboutFragment"
    }

}
