/*
 * Declares the Hilt entry point that fills SignUpFragment's injected fields.
 */
package com.example.services.ui.auth;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
