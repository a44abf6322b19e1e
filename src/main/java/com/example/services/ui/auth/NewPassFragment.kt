/*
 * Shows a screen that takes a new password twice, checks it locally and asks the shared
 * SignUpViewModel to change the password for the country code and phone number passed in as
 * navigation arguments. onViewCreated sets the activity reference, image, click listeners and
 * response observer in that order. The observer needs parent, so the cast must come first. Each
 * response updates the activity's loading indicator, and a success returns the user to the sign-in
 * screen.
 */
package com.example.services.ui.auth

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.databinding.FragmentNewPassBinding
import com.example.services.utils.Resource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class NewPassFragment : Hilt_NewPassFragment() {
    private lateinit var newPassBinding: FragmentNewPassBinding;
    private lateinit var parent: AuthenticationActivity
    /**
     * Lazy because findNavController only works once the fragment is attached to a nav host.
     * getBackStackEntry throws if auth_nav is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.auth_nav)
    }

    /**
     * Both the owner and the factory use the auth_nav entry, so other screens of that graph that
     * ask the same way share this instance and its LiveData.
     */
    private val viewModel by viewModels<SignUpViewModel>(
        { backStackEntry },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) })

    private val args by navArgs<NewPassFragmentArgs>()

    companion object {
        private const val TAG = "NewPassFragment"
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        newPassBinding = FragmentNewPassBinding.inflate(inflater, container, false)
        return newPassBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the hosting activity is not an AuthenticationActivity.
        parent = requireActivity() as AuthenticationActivity
        setupUI()
        handleClicks()
        observeData()
    }

    private fun setupUI() {
        Glide.with(requireContext()).load(R.drawable.password).into(newPassBinding.imageView3)
    }

    fun handleClicks() {

        newPassBinding.apply {
            btnNext.setOnClickListener {
                // The checks run in this order and only the first one that fails shows a toast.
                // For example, "abc" and "abd" give the mismatch toast and no request is sent.
                // Text is not trimmed, so a single space counts as filled.
                if (passtextInputEditText.text.toString().isEmpty())
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.Please_enter_new_password),
                        Toast.LENGTH_SHORT
                    ).show()
                else if (confirmPasstextInputEditText.text.toString().isEmpty())
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.Please_enter_confirm_password),
                        Toast.LENGTH_SHORT
                    ).show()
                else if (confirmPasstextInputEditText.text.toString() != passtextInputEditText.text.toString())
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.Password_does_not_match),
                        Toast.LENGTH_SHORT
                    ).show()
                else {
                    val countryCode = args.countryCode
                    val phone = args.phoneNumber
                    // Sends the first field's text, which equals the confirmation by this point.
                    viewModel.changePass(countryCode,phone,passtextInputEditText.text.toString())
                }
            }
            btnBack.setOnClickListener {
                // Goes back one destination without touching the view model.
                findNavController().navigateUp()
            }
        }
    }

    fun observeData() {
        // Bound to the view lifecycle, so the observer detaches when the view is destroyed. The
        // view model outlives the view, so a value it already holds is delivered again when the
        // view is recreated.
        viewModel.changePass.observe(viewLifecycleOwner, Observer { response ->
            parent.hideLoading()
            // hideLoading runs before every branch. Loading then shows the indicator again, while
            // Error and Success leave it hidden.
            when (response) {
                is Resource.Loading -> {
                    Log.d(TAG, "changePass: Loading")
                    parent.showLoading()
                }
                is Resource.Error -> {
                    Log.d(TAG, "change error " + " " + response.message )
                    Toast.makeText(requireContext(), response.message+"  ", Toast.LENGTH_LONG).show()
                }
                is Resource.Success -> {
                    Log.d(TAG, "changePass: Success")
                    // The pop is delayed by 1000 ms, unless the view is gone by then. With inclusive
                    // set to false, signInFragment stays on the stack and becomes the current screen.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(1000)
                        // If signInFragment is not on the back stack, popBackStack returns false
                        // and nothing is popped.
                        findNavController().popBackStack(R.id.signInFragment, false)
                    }

                }
            }
        })
    }
}
