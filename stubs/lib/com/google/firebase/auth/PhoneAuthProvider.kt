// Stand-in for Firebase Authentication's PhoneAuthProvider (firebase-auth is not served): starts a
// verification (the code goes to the log, see FirebaseAuth) and answers onCodeSent on the main
// thread; makes the credential from a verification id and a typed code.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseException

class PhoneAuthProvider private constructor() {

    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    companion object {
        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val verificationId = options.auth.sendCode(options.phoneNumber)
            Handler(Looper.getMainLooper()).post {
                options.callbacks.onCodeSent(verificationId, ForceResendingToken())
            }
        }

        @JvmStatic
        fun getCredential(verificationId: String, code: String) =
            PhoneAuthCredential(verificationId, code)
    }
}
