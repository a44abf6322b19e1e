// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth is not served): phone sign-in
// only. Each verification request gets a random 6-digit code, told through the log (tag
// "PhoneAuthStandIn") instead of an SMS; signInWithCredential succeeds only with that code.
package com.google.firebase.auth

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.security.SecureRandom
import java.util.UUID

class FirebaseAuth private constructor() {

    /** Codes sent and not yet used, by verification id. */
    private val codes = HashMap<String, String>()
    private val random = SecureRandom()

    /** Makes and logs the code for [phoneNumber]; returns its verification id. */
    internal fun sendCode(phoneNumber: String): String {
        val verificationId = UUID.randomUUID().toString()
        val code = random.nextInt(1_000_000).toString().padStart(6, '0')
        synchronized(codes) { codes[verificationId] = code }
        Log.i(LOG_TAG, "code $code for $phoneNumber (verificationId $verificationId)")
        return verificationId
    }

    /** Succeeds only when the credential holds the code sent for its verification id. */
    fun signInWithCredential(credential: PhoneAuthCredential): Task<Void?> {
        val source = TaskCompletionSource<Void?>()
        val matched = synchronized(codes) {
            val ok = codes[credential.verificationId] == credential.smsCode
            if (ok) codes.remove(credential.verificationId)
            ok
        }
        if (matched) {
            source.setResult(null)
        } else {
            source.setException(FirebaseAuthInvalidCredentialsException("The verification code is invalid"))
        }
        return source.task
    }

    companion object {
        internal const val LOG_TAG = "PhoneAuthStandIn"
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
