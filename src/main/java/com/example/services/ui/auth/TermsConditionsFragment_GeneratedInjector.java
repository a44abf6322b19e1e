/*
 * Declares the Hilt entry point that fills TermsConditionsFragment's injected fields.
 */
package com.example.services.ui.auth;

public interface TermsConditionsFragment_GeneratedInjector {
  void injectTermsConditionsFragment(TermsConditionsFragment termsConditionsFragment);
}
