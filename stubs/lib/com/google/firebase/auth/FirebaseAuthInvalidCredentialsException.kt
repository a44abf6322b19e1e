// Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException (firebase-auth is
// not served): the failure of a sign-in with a wrong verification code.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseException(message)
