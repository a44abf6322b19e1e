// Stand-in for the OTP box library's OTPListener (in.aabhasjindal.otptextview, not served).
package in.aabhasjindal.otptextview;

public interface OTPListener {
    /** Called on every change to the typed code. */
    void onInteractionListener();

    /** Called when all the code's digits are typed. */
    void onOTPComplete(String otp);
}
