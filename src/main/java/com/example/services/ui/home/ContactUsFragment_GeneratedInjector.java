/*
 * Declares the hook a dependency component calls to fill a ContactUsFragment's injected members.
 */
package com.example.services.ui.home;

public interface ContactUsFragment_GeneratedInjector {
  void injectContactUsFragment(ContactUsFragment contactUsFragment);
}
