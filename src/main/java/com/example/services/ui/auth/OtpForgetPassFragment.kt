/*
 * Runs Firebase phone verification for the forgotten-password flow. On view creation it removes a
 * leading zero from the phone number argument, adds the country code in front, sends an SMS code
 * and starts a resend countdown. The callbacks object stores the verification id and resend token
 * once the code is sent. The OTP field uses that id to build a credential and sign in. Success
 * there, or automatic verification, opens the new-password screen with the original number and
 * country code, and the countdown is cancelled when the view is destroyed.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.databinding.FragmentOtpForgetPassBinding
import com.example.services.utils.createTimer
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(Fragment::class)
class OtpForgetPassFragment : Hilt_OtpForgetPassFragment() {

    companion object {
        private const val TAG = "ForgetPassOtpFragment"
    }

    lateinit var otpForgetPassBinding: FragmentOtpForgetPassBinding
    private var mVerificationId: String? = null
    private var mResendToken: PhoneAuthProvider.ForceResendingToken? = null
    private lateinit var mCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    private var mVerificationInProgress = false
    private var parent: AuthenticationActivity? = null
    private var cTimer: CountDownTimer? = null
    private val args:OtpForgetPassFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated before handleClicks runs, so the resend click listener always
     * reads an initialised value.
     */
    private lateinit var phoneWithoutzero:String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        otpForgetPassBinding =
            FragmentOtpForgetPassBinding.inflate(inflater, container, false)
        return otpForgetPassBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        Toast.makeText(context, "Otp forget pass", Toast.LENGTH_LONG).show();
        parent = requireActivity() as AuthenticationActivity
        // This must be assigned before sendVerficationCodeToUser runs, because the send options
        // read mCallbacks and an unassigned lateinit would throw there.
        mCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            // Reached when Firebase verifies the number without the user typing a code. The
            // credential is only logged, and the fragment navigates using the untrimmed phone
            // number and the country code.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {

                Log.d("ContentValues", "onVerificationCompleted:$credential")
                mVerificationInProgress = false

                val action = OtpForgetPassFragmentDirections.actionOtpForgetPassFragmentToNewPassFragment(args.phoneNumber,args.countryCode)
                findNavController().navigate(action)
            }

            override fun onVerificationFailed(e: FirebaseException) {

                Log.w("ContentValues", "onVerificationFailed", e)
                mVerificationInProgress = false

                // Picks the message by exception type: a bad credential or number, an exceeded SMS
                // quota, or else the exception's own message, which may print as "null".
                if (e is FirebaseAuthInvalidCredentialsException) {

                    Toast.makeText(
                        requireContext(),
                        "Invalid phone number",
                        Toast.LENGTH_SHORT
                    ).show()

                } else if (e is FirebaseTooManyRequestsException) {

                    Toast.makeText(
                        requireContext(),
                        "SMS quota exceeded",
                        Toast.LENGTH_SHORT
                    ).show()

                } else {
                    Toast.makeText(requireContext(), "${e.message}", Toast.LENGTH_SHORT).show()
                }

            }

            // Until this runs, mVerificationId and mResendToken stay null: the OTP listener then
            // has nothing to check a code against, and resend makes a first send.
            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {

                Log.d(TAG, "onCodeSent:$verificationId")
                mVerificationId = verificationId
                mResendToken = token

            }
        }

        // need to remove the "0" from phoneNumber here
        phoneWithoutzero = if(args.phoneNumber.startsWith("0")){
            // Only one leading zero is dropped, for example "0123" becomes "123" and "00123"
            // becomes "0123".
            args.phoneNumber.substring(1)
        }else{
            args.phoneNumber
        }

        // The parts are joined with no separator, so with countryCode "+44" and phone "0123" the
        // number sent is "+44123"; countryCode must carry its own plus sign.
        sendVerficationCodeToUser(args.countryCode+phoneWithoutzero)
        crerateTimer()
        setupUI()
        handleClicks()
    }

    private fun handleClicks() {
        otpForgetPassBinding.otpeditText.otpListener = object : OTPListener {
            override fun onInteractionListener() {}
            override fun onOTPComplete(otp: String) {
                // A completed OTP is ignored while mVerificationId is still null, so typing a code
                // before onCodeSent does nothing.
                mVerificationId?.let { verifyPhoneNumberWithCode(it, otp) }
            }
        }
        otpForgetPassBinding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        otpForgetPassBinding.resendtv.setOnClickListener {
            // Uses the same trimmed number as the first send, so a resend targets exactly the same
            // number.
            resendVerificationCode(args.countryCode+phoneWithoutzero, mResendToken)
            // Restarts the countdown by storing a new timer in cTimer.
            crerateTimer()
        }
    }


    private fun setupUI() {
        // Shows the number as entered, leading zero included, not the trimmed one used for
        // sending.
        otpForgetPassBinding.textView12.text = args.countryCode+" "+args.phoneNumber
        Glide.with(requireContext()).load(R.drawable.password).into(otpForgetPassBinding.imageView3)
    }
    /**
     * The shared createTimer helper gets the resend view and the timer text view; the returned
     * timer is kept so cancelTimer can stop it.
     */
    private fun crerateTimer() {
        cTimer = createTimer(
            requireContext(),
            otpForgetPassBinding.resendtv,
            otpForgetPassBinding.tTimer
        )
    }
    private fun cancelTimer() {
        cTimer?.cancel()
    }
    /**
     * Stops the countdown once the binding views it was given are torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelTimer()
    }

    /**
     * The code request times out after 60 seconds; the activity is passed so Firebase can tie the
     * callbacks to its lifecycle.
     */
    private fun sendVerficationCodeToUser(phoneNumber:String){
        val options = PhoneAuthOptions.newBuilder(Firebase.auth)
            .setPhoneNumber(phoneNumber)       // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(requireActivity())                 // Activity (for callback binding)
            .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    private fun resendVerificationCode(phoneNumber:String, token:PhoneAuthProvider.ForceResendingToken?) {
        val options = PhoneAuthOptions.newBuilder(Firebase.auth)
            .setPhoneNumber(phoneNumber)       // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(requireActivity())                 // Activity (for callback binding)
            .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
            .apply { token?.let { setForceResendingToken(it) } } // ForceResendingToken from callbacks, if any
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }
    private fun verifyPhoneNumberWithCode(verificationId:String?, code:String){
        // The only caller passes an id already checked for null, so the non-null assertion holds
        // on that path.
        val credential = PhoneAuthProvider.getCredential(verificationId!!, code)

        // The credential is checked before moving on to the new password screen
        Firebase.auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // Passes the original phone number, not the trimmed one, to the new password
                    // screen.
                    val action = OtpForgetPassFragmentDirections.actionOtpForgetPassFragmentToNewPassFragment(args.phoneNumber,args.countryCode)
                    findNavController().navigate(action)
                } else {
                    // Any sign-in failure, wrong code or otherwise, is shown to the user as
                    // "Invalid code".
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    Toast.makeText(
                        requireContext(),
                        "Invalid code",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }
}
