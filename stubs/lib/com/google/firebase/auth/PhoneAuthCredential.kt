// Stand-in for Firebase Authentication's PhoneAuthCredential (firebase-auth is not served): a
// verification id with the code the user typed.
package com.google.firebase.auth

class PhoneAuthCredential internal constructor(
    internal val verificationId: String,
    internal val smsCode: String
) {
    override fun toString() = "PhoneAuthCredential(verificationId=$verificationId)"
}
