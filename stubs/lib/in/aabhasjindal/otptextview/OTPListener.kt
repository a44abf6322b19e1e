// Stand-in for the OTP box library's OTPListener (in.aabhasjindal.otptextview, not served).
package `in`.aabhasjindal.otptextview

interface OTPListener {
    /** Called on every change to the typed code. */
    fun onInteractionListener()

    /** Called when all the code's digits are typed. */
    fun onOTPComplete(otp: String)
}
