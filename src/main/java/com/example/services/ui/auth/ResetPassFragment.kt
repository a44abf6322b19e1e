/*
 * Screen where the user asks for a password reset by phone number. The number goes to a view model
 * that is shared across the auth navigation graph, and the screen watches that request's state.
 * While the request runs it drives the host activity's loading indicator. On success it opens the
 * code-entry screen, passing the picker's country code and the trimmed number.
 */
package com.example.services.ui.auth

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.databinding.FragmentResetPassBinding
import com.example.services.utils.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ResetPassFragment : Hilt_ResetPassFragment() {
    /**
     * Scoped to the auth_nav graph, so other screens in that graph share this instance, and
     * forgetPassCheck can still hold an earlier result.
     */
    private val viewModel by hiltNavGraphViewModels<SignUpViewModel>(R.id.auth_nav)
    private lateinit var resetPassBinding:FragmentResetPassBinding
    private lateinit var parent: AuthenticationActivity
    companion object{
        private const val TAG = "ResetPassFragment"
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        // Inflate the layout for this fragment
        resetPassBinding = FragmentResetPassBinding.inflate(inflater,container,false)
        // The layout is inflated with attachToRoot false because the fragment manager adds the
        // returned root itself.
        return resetPassBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if this fragment is hosted by any other activity.
        parent = requireActivity() as AuthenticationActivity
        setupUI()
        hadleClicks()
        observeData()
    }
    private fun setupUI(){
        Glide.with(requireContext())
            .load(R.drawable.password)
            .into(resetPassBinding.imageView3)
    }

    private fun hadleClicks(){
        resetPassBinding.btnNext.setOnClickListener {
            // Only null or zero-length text is refused; a number made only of spaces passes.
            if (TextUtils.isEmpty(resetPassBinding.phoneNumtextInputEditText.text)) {
                Toast.makeText(requireContext(), getString(R.string.phone_is_required), Toast.LENGTH_SHORT).show()
            }else{
                // Only the local number is sent here; the country code is read from the picker
                // when navigating.
                viewModel.forgetPass(resetPassBinding.phoneNumtextInputEditText.text.toString())
            }
        }

        resetPassBinding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }
    private fun observeData(){
        // A result that is already there when the view is made was handled before (the view is
        // made again on the way back from the code screen): only a new request's result acts.
        val handled = viewModel.forgetPassCheck.value
        viewModel.forgetPassCheck.observe(viewLifecycleOwner) {
            // The comparison is by reference, so a new Resource object with equal contents still
            // counts as new.
            if (it === handled) return@observe
            // Hiding first ends the spinner for every state; a Loading state then shows it again.
            parent.hideLoading()
            if (it is Resource.Loading) {
                Log.d(TAG, "forgetPassCheck loading")
                parent.showLoading()
            } else if (it is Resource.Error) {
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                Log.d(TAG, "forgetPass error ${it.message}")
            } else if (it is Resource.Success) {
                Toast.makeText(
                    requireContext(),
                    it.data?.msg,
                    Toast.LENGTH_LONG
                ).show()
                // The arguments are read from the views when the result arrives, not when the
                // button was pressed.
                val action = ResetPassFragmentDirections.actionResetPassFragmentToOtpForgetPassFragment(
                    resetPassBinding.countryCodePicker.selectedCountryCodeWithPlus,
                    resetPassBinding.phoneNumtextInputEditText.text.toString().trim()

                )
                findNavController().navigate(action)
            }
        }
    }
}
