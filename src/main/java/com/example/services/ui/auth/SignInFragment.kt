/*
 * Shows the sign-in screen, checks the phone and password fields locally, and passes valid input
 * to SignInViewModel.login. The fragment observes the view model's loginUser LiveData. A loading
 * state shows the host activity's loader and an error shows a toast. A success stores the returned
 * user fields in Prefrence, then asks the host activity to open the home screen. The host must be
 * AuthenticationActivity, because onViewCreated casts to it and the observer calls its loading and
 * navigation methods.
 */
package com.example.services.ui.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.databinding.FragmentSignInBinding
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.home.HomePageActivity
import com.example.services.utils.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SignInFragment : Hilt_SignInFragment() {
    private lateinit var signInBinding: FragmentSignInBinding
    private val viewModel: SignInViewModel by viewModels()
    /**
     * Set in onViewCreated before observeData registers the observer, so every observer callback
     * can use it.
     */
    private lateinit var parent: AuthenticationActivity

    companion object {
        private const val TAG = "SignInFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        signInBinding = FragmentSignInBinding.inflate(inflater, container, false)
        return signInBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException under any other activity, and must run before observeData
        // because its callbacks use parent.
        parent = requireActivity() as AuthenticationActivity
        setupUI()
        handleClicks()
        observeData()
    }

    private fun setupUI() {
        Glide.with(requireContext())
            .load(R.drawable.logoo)
            .into(signInBinding.imageView)
    }

    private fun handleClicks() {
        signInBinding.apply {
            tvForgetPass.setOnClickListener {
                navigateToResetPasswordFragment()
            }

            registerBtn.setOnClickListener {
                findNavController().navigate(R.id.action_signInFragment_to_signUpFragment)

            }
            btnBack.setOnClickListener {
                findNavController().navigateUp()
            }


            // Login runs only after validate passes. The country code carries a leading plus, for
            // example +20, and is sent separately from the typed number.
            loginBtn.setOnClickListener {
                if (validate()) {
                    Log.d(TAG, "login clicked: ")
                    val phoneNum = phoneNumtextInputEditText.text.toString()
                    val ccp = countryCodePicker.selectedCountryCodeWithPlus
                    val password = passtextInputEditText.text.toString()
                    viewModel.login(phoneNum, ccp, password)
                }
            }
        }
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so callbacks
        // do not reach the binding after that.
        viewModel.loginUser.observe(viewLifecycleOwner) {
            // Hides the loader on every emission, so only a Loading state leaves it visible; Error
            // and Success both end with it hidden.
            parent.hideLoading()
            when (it) {
                is Resource.Loading -> {
                    Log.d(TAG, "SignInLoading ")
                    parent.showLoading()
                }
                is Resource.Error -> {
                    Log.d(TAG, "login  ${it.message}")
                    Toast.makeText(requireContext(), it.message + "  ", Toast.LENGTH_LONG)
                        .show()
                }

                is Resource.Success -> {
                    // Fields are stored only when data is non-null, but the navigation below runs
                    // either way.
                    it.data?.let {
                        Log.d(TAG, "login succes ${it.user.id}")
                        Prefrence.userId = it.user.id
                        Prefrence.username = it.user.username.toString()
                        Prefrence.phone = it.user.phone.toString()
                        Prefrence.countryCode = it.user.countryCode.toString()
                        Prefrence.currentGovernorateId = it.user.governmentId
                        Prefrence.userImage = it.user.image.toString()
                        Prefrence.token = it.user.token.toString()
                    }


                    parent.navigateToHomeActivity()


                }
            }
        }
    }

    /**
     * Clears old errors first, then stops at the first failing check so only one field shows an
     * error. For example, an empty phone returns false without checking the password, and a
     * five-character password fails the six-character minimum.
     */
    private fun validate(): Boolean {
        signInBinding.phoneNumtextInputLayout.error = null
        signInBinding.passtextInputLayout.error = null
        if (TextUtils.isEmpty(signInBinding.phoneNumtextInputEditText.text)) {
            signInBinding.phoneNumtextInputLayout.error =
                getString(R.string.phone_is_required)
            return false
        }
        if (signInBinding.passtextInputEditText.text.toString().length < 6) {
            signInBinding.passtextInputLayout.error =
                getString(R.string.short_pass)
            return false
        }
        return true
    }

    fun navigateToResetPasswordFragment() {
        findNavController().navigate(R.id.action_signInFragment_to_resetPassFragment)
    }

    fun moveToHomeActivity() {
        startActivity(
            Intent(
                requireActivity(),
                HomePageActivity::class.java
            )
        )
    }
}
