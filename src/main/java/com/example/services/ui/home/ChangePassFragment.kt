/*
 * Collects a new password twice, checks both fields locally, and only then asks
 * EditProfileViewModel to change the password for the phone number and country code stored in
 * Prefrence. The view model's changePass LiveData drives the rest: loading is shown through the
 * hosting HomePageActivity, errors and the server's message appear as toasts, and a success
 * returns navigation to the sign-in screen. onViewCreated assigns parent before attaching the
 * observer that uses it.
 */
package com.example.services.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.services.R
import com.example.services.databinding.FragmentChangePassBinding
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.auth.EditProfileViewModel
import com.example.services.utils.Resource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ChangePassFragment : Hilt_ChangePassFragment() {
    companion object {
        private const val TAG = "ChangePassFragment"
    }

    /**
     * Set in onCreateView; the click handlers and the observer read it, so they work only once the
     * view exists.
     */
    private lateinit var changePassBinding: FragmentChangePassBinding
    private val viewModel: EditProfileViewModel by viewModels()

    private lateinit var parent: HomePageActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        changePassBinding = FragmentChangePassBinding.inflate(inflater, container, false)
        return changePassBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host to be HomePageActivity and throws otherwise; it must run
        // before observeData, whose callback calls showLoading and hideLoading on it.
        parent = requireActivity() as HomePageActivity

        handleClicks()
        observeData()

    }

    private fun handleClicks() {
        changePassBinding.btnChangePass.setOnClickListener {
            // The checks run in order and stop at the first failure, which sets an error on that
            // field's layout and sends nothing; for example, a filled password with an empty
            // confirm field reports only the confirm error.
            if (changePassBinding.passtextInputEditText.text.toString().length==0){
                changePassBinding.passtextInputLayout.error =
                    getString(R.string.Please_enter_new_password)
            }
            else if (changePassBinding.confirmPasstextInputEditText.text.toString().length==0){
                changePassBinding.confirmPasstextInputLayout.error =getString(R.string.Please_enter_confirm_password)
            }
            else if (changePassBinding.confirmPasstextInputEditText.text.toString() != changePassBinding.passtextInputEditText.text.toString()
            ) {
                changePassBinding.confirmPasstextInputLayout.error =getString(R.string.Password_does_not_match)
            } else {
                val phone = Prefrence.phone
                val cCode = Prefrence.countryCode
                viewModel.changePass(
                    phone,cCode,changePassBinding.passtextInputEditText.text.toString()
                )
            }

        }
        changePassBinding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
     */
    fun observeData() {
        viewModel.changePass.observe(viewLifecycleOwner) {
            // Hiding first on every emission clears the indicator left by an earlier Loading when
            // Error or Success arrives; a new Loading shows it again.
            parent.hideLoading()
            when (it) {
                is Resource.Loading -> {
                    Log.d(TAG, "changePass: Loading")
                    parent.showLoading()
                }

                is Resource.Error -> {
                    Log.d(TAG, "change error  " + it.message)
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                }

                is Resource.Success -> {
                    Log.d(TAG, "changePass: Success")
                    Toast.makeText(
                        requireContext(),
                        it.data?.msg + "  ",
                        Toast.LENGTH_LONG
                    ).show()
                    // Return to the sign-in screen once the toast has had time to show, unless the
                    // view is gone by then
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(1000)
                        // With inclusive set to false, this pops everything above the sign-in
                        // destination and leaves that destination on top.
                        findNavController().popBackStack(R.id.signInFragment,false)
                    }
                }
            }
        }
    }
}
