/*
 * Declares the single method that injects dependencies into an OtpFragment.
 */
package com.example.services.ui.auth;

@SuppressWarnings("CanIgnoreReturnValue")
public interface OtpFragment_GeneratedInjector {
  void injectOtpFragment(OtpFragment otpFragment);
}
