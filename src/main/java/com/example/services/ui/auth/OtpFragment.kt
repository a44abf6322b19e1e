/*
 * Runs phone-number verification during sign-up and then creates the account. When the view is
 * created, it builds the Firebase phone-auth callbacks and requests an SMS code for the country
 * code joined to the phone number. It then wires up the UI, the resend timer, the click handlers
 * and the sign-up observer. The code-sent callback stores the verification id and resend token,
 * which the OTP box and the resend link read later. Either a successful sign-in with the typed
 * code or automatic verification calls viewModel.signUp. The signUpUser LiveData then reports
 * loading, error or success, and success saves the user to Prefrence and opens the home screen.
 */
package com.example.services.ui.auth

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.databinding.FragmentOtpBinding
import com.example.services.sessionManager.Prefrence
import com.example.services.utils.Resource
import com.example.services.utils.createTimer
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(Fragment::class)
class OtpFragment : Hilt_OtpFragment() {
    private lateinit var  otpBinding:FragmentOtpBinding
    /**
     * The view model is scoped to the auth_nav graph, not to this fragment, so its sign-up state
     * lasts as long as that graph stays on the back stack.
     */
    private val viewModel:SignUpViewModel by hiltNavGraphViewModels(R.id.auth_nav)
    private val args: OtpFragmentArgs by navArgs()
    private var mVerificationInProgress = false
    /**
     * This stays null until onCodeSent runs, so completing the OTP before any code has been sent
     * does nothing.
     */
    private var mVerificationId: String? = null
    /**
     * This is also set only by onCodeSent; a resend tapped before then passes null and runs as a
     * plain send.
     */
    private var mResendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * This must be assigned before any send or resend builds its options, because reading a
     * lateinit property earlier throws.
     */
    private lateinit var mCallbacks: OnVerificationStateChangedCallbacks
    private lateinit var parent:AuthenticationActivity
    private lateinit var phoneWithoutzero: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        otpBinding=FragmentOtpBinding.inflate(inflater,container,false)
         return otpBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
          parent=requireActivity() as AuthenticationActivity
        // The callbacks are created before sendVerficationCodeToUser on purpose, because the
        // options builder reads mCallbacks.
        mCallbacks = object : OnVerificationStateChangedCallbacks() {
            // Firebase can verify the number without the user typing the code, and this path goes
            // straight to sign-up with the navigation argument body.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Log.d("ContentValues", "onVerificationCompleted:$credential")
                mVerificationInProgress = false
                viewModel.signUp(args.signUpBody)
            }

            override fun onVerificationFailed(e: FirebaseException) {

                Log.w("ContentValues", "onVerificationFailed", e)
                mVerificationInProgress = false
                // The exception type decides which toast text appears; any other failure shows its
                // own message.
                if (e is FirebaseAuthInvalidCredentialsException) {
                    Toast.makeText(requireContext(), "Invalid phone number", Toast.LENGTH_SHORT).show()
                } else if (e is FirebaseTooManyRequestsException) {
                    Toast.makeText(requireContext(), "SMS quota exceeded", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), "${e.message}", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                Log.d(TAG, "onCodeSent:$verificationId")
                // A later resend overwrites this id, so the typed code is checked against the
                // newest sent code.
                mVerificationId = verificationId
                mResendToken = token
            }
        }

        // drop a leading zero before prefixing the country code
        phoneWithoutzero = if (args.signUpBody.phone.startsWith("0")) args.signUpBody.phone.substring(1) else args.signUpBody.phone
        // Example: country_code "+44" with phone "07123" becomes "+447123", because only one
        // leading zero is removed.
        sendVerficationCodeToUser("${args.signUpBody.country_code}$phoneWithoutzero")
         setupUI()
         // The countdown starts together with the first send.
         crerateTimer()
         handleClicks()
         observeData()
    }
    private fun handleClicks() {
        otpBinding.etCode.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                // fired when user types something in the Otpbox
            }

            // This fires once every OTP box is filled, and the completed string is passed in as
            // the code.
            override fun onOTPComplete(otp: String) {
              // Before a code was sent there is nothing to check the typed code against.
              mVerificationId?.let { verifyPhoneNumberWithCode(it, otp) }
            }
        })
         otpBinding.btnBack.setOnClickListener {
             parent.finish()
         }
         // resend
        otpBinding.resendtv.setOnClickListener {
            // The resend reuses the stored token and the same zero-stripped number, then starts a
            // new countdown whose timer replaces cTimer.
            resendVerificationCode("${args.signUpBody.country_code}$phoneWithoutzero", mResendToken)
            crerateTimer()
        }



    }
    private fun observeData() {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed,
        // even if the graph-scoped view model lives on.
        viewModel.signUpUser.observe(viewLifecycleOwner) { response ->
            parent.hideLoading()
            when (response) {
                is Resource.Loading -> {
                    Log.d(TAG,"SignUpLoading ")
                    parent.showLoading()

                }
                is Resource.Error -> {
                    Log.d(TAG,"SignUp error "+response.message)
                    Toast.makeText(requireContext(), "${response.message}  ", Toast.LENGTH_LONG).show()
                }
                is Resource.Success -> {
                    // The stored fields come from the nested result.data, and navigation below
                    // runs for every Success, whether or not data is present.
                    response.data?.let { result ->
                        Log.d(TAG,"SignUpSuccess "+result.data.id)
                       result.data.let {
                            Log.d(TAG,"signUpSuccess ${it.id}")
                             Prefrence.setUserId(it.id)
                             Prefrence.setUsername(it.username.toString())
                              Prefrence.setPhone(it.phone.toString())
                             Prefrence.setCountryCode(it.countryCode.toString())
                             Prefrence.setCurrentGovernorateId(it.governmentId)
                             Prefrence.setUserImage(it.image.toString())
                             Prefrence.setToken(it.token.toString())

                            Toast.makeText(requireContext(), "user register succes :  ${ it.phone}  ", Toast.LENGTH_LONG).show()

                        }

                    }
                    parent.navigateToHomeActivity()
                }
            }
        }



    }

    private fun setupUI() {
       otpBinding.textView12.text = args.signUpBody.phone
        Glide.with(requireContext()).load(R.drawable.password).into(otpBinding.imageView3)
    }


    private fun crerateTimer() {
        // The returned timer is kept so that onDestroyView can cancel it.
        cTimer = createTimer(requireContext(),otpBinding.resendtv, otpBinding.tTimer )
    }
    var cTimer: CountDownTimer? = null
    private fun cancelTimer() {
        cTimer?.cancel()
    }

    /**
     * The credential pairs the id from onCodeSent with the typed code. Only a successful sign-in
     * leads to signUp, and of the failures only an invalid code shows a toast.
     */
    private fun verifyPhoneNumberWithCode(verificationId: String, code: String) {
        val credential = PhoneAuthProvider.getCredential(verificationId, code)

        // The listener is bound to the activity, so the callback is dropped if the activity stops
        // before the task finishes.
        Firebase.auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    viewModel.signUp(args.signUpBody)
                } else {
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        Toast.makeText(requireContext(), "Invalid verification code", Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }

    /**
     * The options are the same as the first send, plus the force-resend token when one exists.
     */
    private fun resendVerificationCode(phoneNumber: String, token: PhoneAuthProvider.ForceResendingToken?) {

        val optionsBuilder = PhoneAuthOptions.newBuilder(Firebase.auth)
            .setPhoneNumber(phoneNumber) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(requireActivity()) // Activity (for callback binding)
            .setCallbacks(mCallbacks) // OnVerificationStateChangedCallbacks
        // Without a token (no code was sent yet) this is a first send.
        token?.let { optionsBuilder.setForceResendingToken(it) } // callback's ForceResendingToken
        // The results come back through mCallbacks, which update mVerificationId and mResendToken
        // again.
        PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build())
    }



    /**
     * This is the first send and carries no resend token, with a 60-second timeout for automatic
     * code retrieval.
     */
    private fun sendVerficationCodeToUser(phoneNumber: String){

            val optionsBuilder = PhoneAuthOptions.newBuilder(Firebase.auth)
                .setPhoneNumber( phoneNumber ) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(requireActivity()) // Activity (for callback binding)
             .setCallbacks(mCallbacks)

          PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build())



    }





    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops the countdown built from this view's widgets once the view is
        // gone.
        cancelTimer()
    }

    companion object{
        private const val TAG = "RegisterOtpFragment"
    }
}
