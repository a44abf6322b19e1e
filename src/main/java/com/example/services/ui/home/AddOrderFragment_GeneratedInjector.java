/*
 * Declares the hook a dependency component calls to fill an AddOrderFragment's injected members.
 */
package com.example.services.ui.home;

public interface AddOrderFragment_GeneratedInjector {
  void injectAddOrderFragment(AddOrderFragment addOrderFragment);
}
