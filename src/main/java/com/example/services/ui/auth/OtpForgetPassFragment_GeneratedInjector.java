/*
 * Declares the single method that injects dependencies into an OtpForgetPassFragment.
 */
package com.example.services.ui.auth;

@SuppressWarnings("CanIgnoreReturnValue")
public interface OtpForgetPassFragment_GeneratedInjector {
  void injectOtpForgetPassFragment(OtpForgetPassFragment otpForgetPassFragment);
}
