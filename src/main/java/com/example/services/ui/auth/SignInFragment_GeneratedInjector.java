/*
 * Declares the Hilt entry point that fills SignInFragment's injected fields.
 */
package com.example.services.ui.auth;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
