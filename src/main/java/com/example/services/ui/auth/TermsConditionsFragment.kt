/*
 * Shows the terms-and-conditions text that TermsViewModel loads, rendered from HTML, with a back
 * button that leaves the screen. onCreateView inflates the binding, and onViewCreated then finds
 * the NavController before wiring the observer and the click listener. The observer keeps the
 * progress bar in step with each Resource state the ViewModel emits.
 */
package com.example.services.ui.auth

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.example.services.databinding.FragmentTermsConditionsBinding
import com.example.services.utils.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class TermsConditionsFragment : Hilt_TermsConditionsFragment() {

    private lateinit var termsConditionsBinding : FragmentTermsConditionsBinding
    var navController: NavController? = null
    private val viewModel by viewModels<TermsViewModel> ()
    companion object{
        private const val TAG= "termsFragment"
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        termsConditionsBinding =FragmentTermsConditionsBinding.inflate(inflater ,container , false)
        return termsConditionsBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back listener in handleClicks uses this with !!, so it must be set before that
        // listener can run.
        navController = Navigation .findNavController(view)

        observeData()
        handleClicks()

    }

    fun observeData(){

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; a recreated view
        // gets the latest value again.
        viewModel.terms.observe(viewLifecycleOwner) {
            // The bar is hidden on every emission and shown again only for Loading, so both
            // Success and Error leave it hidden.
            hideProgress()
            when (it) {
                is Resource.Loading -> {
                    showProgress()
                    Log.d(TAG, "getTerms Loading")
                }
                is Resource.Success -> {
                    Log.d(TAG, "Success getTerms")
                    // API 24 and above take an explicit compact-mode flag; older levels use the
                    // one-argument form.
                    termsConditionsBinding.termsConditionsTextTv.text= if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                        Html.fromHtml(it.data?.term, Html.FROM_HTML_MODE_COMPACT) else
                        Html.fromHtml(it.data?.term)
                }
                is Resource.Error -> {
                    // Errors are only logged, so the text view keeps whatever it showed before.
                    Log.d(TAG, "getTerms error  " + it.message)
                }

            }
        }
    }
    fun handleClicks(){
        termsConditionsBinding.termsConditionBackImg.setOnClickListener {
            navController!!.navigateUp()
        }
    }

    fun hideProgress() {
        termsConditionsBinding.progressBar2.visibility = View.GONE
    }

    fun showProgress() {
        termsConditionsBinding.progressBar2.visibility = View.VISIBLE
    }
}
