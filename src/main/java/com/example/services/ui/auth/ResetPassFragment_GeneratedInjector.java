/*
 * Declares the Hilt entry point that fills ResetPassFragment's injected fields.
 */
package com.example.services.ui.auth;

public interface ResetPassFragment_GeneratedInjector {
  void injectResetPassFragment(ResetPassFragment resetPassFragment);
}
