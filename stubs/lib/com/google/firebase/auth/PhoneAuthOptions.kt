// Stand-in for Firebase Authentication's PhoneAuthOptions (firebase-auth is not served): what one
// phone verification request needs.
package com.google.firebase.auth

import android.app.Activity
import java.util.concurrent.TimeUnit

class PhoneAuthOptions private constructor(
    internal val auth: FirebaseAuth,
    internal val phoneNumber: String,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
) {

    class Builder internal constructor(private val auth: FirebaseAuth) {
        private var phoneNumber: String? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }

        /** No code expires in the stand-in, so the timeout is taken and not used. */
        fun setTimeout(timeout: Long, unit: TimeUnit) = this

        /** Callbacks are posted to the main thread, so the activity is taken and not used. */
        fun setActivity(activity: Activity) = this

        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) =
            apply { this.callbacks = callbacks }

        /** Every request gets a fresh code, so a resend needs nothing from the token. */
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = this

        fun build() = PhoneAuthOptions(
            auth,
            requireNotNull(phoneNumber) { "phone number not set" },
            requireNotNull(callbacks) { "callbacks not set" }
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder(auth)
    }
}
