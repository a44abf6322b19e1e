/*
 * Runs the sign-up screen: it collects name, phone, country code, governorate and password, checks
 * them locally, asks the view model whether the phone is already registered, and if it is not,
 * opens the code screen with the filled SignUpBody. The governments LiveData fills both
 * governmentsList and the spinner adapter in the same order, so a spinner position indexes the
 * list. Both LiveData results drive the parent activity's loading indicator. The adapter must
 * exist before observing starts, because the governments observer writes into it.
 */
package com.example.services.ui.auth

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.databinding.FragmentSignUpBinding
import com.example.services.pojo.Government
import com.example.services.pojo.SignUpBody
import com.example.services.utils.Resource
import com.example.services.utils.makeToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SignUpFragment : Hilt_SignUpFragment() {
    /**
     * Scoped to the auth_nav graph, so its LiveData values outlive this view and are still there
     * when the user comes back from the code screen.
     */
    private val viewModel: SignUpViewModel by hiltNavGraphViewModels(R.id.auth_nav)
    private lateinit var parent: AuthenticationActivity

    companion object {
        private const val TAG = "RegisterFragment"
    }

    /**
     * Empty until governments load; its order matches the spinner entries.
     */
    private var governmentsList: List<Government> = mutableListOf()
    private lateinit var signUpBinding: FragmentSignUpBinding
    /**
     * Set on each valid sign-up click and read by navigateToOtp, which only runs after a check
     * started by such a click.
     */
    private lateinit var signUpBody: SignUpBody
    private lateinit var citiesAdapter: ArrayAdapter<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        signUpBinding = FragmentSignUpBinding.inflate(inflater, container, false)
        return signUpBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be hosted by AuthenticationActivity; the cast throws otherwise, and
        // parent is used for loading and going back.
        parent = activity as AuthenticationActivity
        setupUI()
        // Must run before observeData, since the governments observer adds to the lateinit
        // citiesAdapter.
        initgovernments()
        handleClicks()
        observeData()
    }

    fun initgovernments() {
        // Starts empty; names are appended only when governments arrive.
        citiesAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item)
        signUpBinding.governmentSpinner.adapter =
            citiesAdapter

    }

    private fun setupUI() {
        Glide.with(requireContext())
            .load(R.drawable.logoo)
            .into(signUpBinding.imageView)
    }

    fun handleClicks() {
        signUpBinding.btnLogin.setOnClickListener {
            navigateToSignInFragment()
        }
        signUpBinding.tvTerms.setOnClickListener {
            navigateToTermsAndConditionsFragment()
        }
        signUpBinding.tvConditions.setOnClickListener {
            navigateToTermsAndConditionsFragment()
        }
        signUpBinding.btnsignUp.setOnClickListener {
            if (validate()) {
                // validate has already rejected a spinner position below zero, so the index lookup
                // has a selected entry.
                signUpBody = SignUpBody(
                    username = signUpBinding.nameTextInputEditText.text.toString(),
                    phone = signUpBinding.phoneNumtextInputEditText.text.toString(),
                    country_code = signUpBinding.countryCodePicker.selectedCountryCodeWithPlus,
                    government_id = governmentsList[signUpBinding.governmentSpinner.selectedItemPosition].id,
                    password = signUpBinding.passtextInputEditText.text.toString()
                )
                Log.d(
                    TAG,
                    "signUP clicked: ${signUpBody.government_id} ,${signUpBody.username},${signUpBody.country_code}, ${signUpBody.government_id}"
                )
                // The check gets the country code without the plus sign, while the body keeps it
                // with the plus.
                viewModel.checkPhone(
                    signUpBinding.countryCodePicker.selectedCountryCode.toString(),
                    signUpBinding.phoneNumtextInputEditText.text.toString()
                )
            }
        }
        signUpBinding.btnBack.setOnClickListener { handleBackPress() }
    }

    fun observeData() {
        // A phone check already there when the view is made was handled before (the view is made
        // again on the way back from the code screen): only a new check's result acts.
        val handledCheck = viewModel.checkPhone.value
        viewModel.governments.observe(viewLifecycleOwner) { result ->
            parent.hideLoading()
            when (result) {
                is Resource.Loading -> {
                    Log.d(TAG, "Loading")
                    parent.showLoading()
                }

                is Resource.Error -> {
                    Log.d(TAG, "Error loading government")
                }

                is Resource.Success -> {
                    Log.d(TAG, "Success loading government")
                    governmentsList = result.data!!.government
                    governmentsList.forEach {
                        // A recreated view gets a new empty adapter, and the LiveData hands it the
                        // last Success again, so the spinner is refilled rather than doubled.
                        citiesAdapter.add(it.nameAr)
                    }
                }
            }
        }
        // The test is by reference, so a repeat check yields a new Resource that still acts even
        // if its content is equal.
        viewModel.checkPhone.observe(viewLifecycleOwner) { result ->
            if (result === handledCheck) return@observe
            parent.hideLoading()
            when (result) {
                is Resource.Loading -> {
                    Log.d(TAG, "checkPhoneLoading ")
                    parent.showLoading()
                }

                is Resource.Error -> {
                    Log.d(TAG, "checkPhoneError ${result.message}")
                    Toast.makeText(requireContext(), result.message.toString() + "  ", Toast.LENGTH_LONG)
                        .show()
                }

                is Resource.Success -> {
                    Log.d(TAG, "Success")
                    // true keeps the user here with a toast; false moves on to the code screen.
                    if (result.data!!.exists)
                        makeToast(requireContext(), getString(R.string.phone_already_exists))
                    else {
                        navigateToOtp()
                    }
                }
            }
        }
    }

    fun handleBackPress() {
        requireActivity().onBackPressed()
    }


    fun navigateToSignInFragment() {
        // Sign-in is reached by going back through the activity, not by navigating forward.
        parent.onBackPressed()
    }

    fun navigateToTermsAndConditionsFragment() {
        findNavController().navigate(R.id.action_signUpFragment_to_termsConditionsFragment)
    }

    fun navigateToOtp() {
        // The whole body travels as a navigation argument, so the code screen gets the user's data
        // without asking the view model.
        val action = SignUpFragmentDirections.actionSignUpFragmentToOtpFragment(signUpBody)
        findNavController().navigate(action)
    }

    /**
     * Checks run in order and stop at the first failure, so only one field shows an error. A
     * 5-character password such as "abc12" fails the length check. A governorate must be chosen,
     * which needs the list to have loaded.
     */
    private fun validate(): Boolean {
        // Errors from an earlier attempt are cleared first, so only the current failure shows.
        signUpBinding.nameTextInputLayout.error = null
        signUpBinding.phoneNumtextInputLayout.error = null
        signUpBinding.passtextInputLayout.error = null
        if (TextUtils.isEmpty(signUpBinding.nameTextInputEditText.text)) {
            signUpBinding.nameTextInputLayout.error = getString(R.string.name_is_required)
            return false
        } else if (TextUtils.isEmpty(signUpBinding.phoneNumtextInputEditText.text)) {
            signUpBinding.phoneNumtextInputLayout.error =
                getString(R.string.phone_is_required)
            return false
        } else if (signUpBinding.passtextInputEditText.text.toString().length < 6) {
            signUpBinding.passtextInputLayout.error =
                getString(R.string.short_pass)
            return false
        } else if (signUpBinding.governmentSpinner.selectedItemPosition < 0) {
            makeToast(requireContext(), getString(R.string.governorate_is_required))
            return false
        }
        return true
    }

}
