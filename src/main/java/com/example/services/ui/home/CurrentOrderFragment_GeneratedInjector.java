/*
 * Declares the hook a dependency component calls to fill a CurrentOrderFragment's injected
 * members.
 */
package com.example.services.ui.home;

public interface CurrentOrderFragment_GeneratedInjector {
  void injectCurrentOrderFragment(CurrentOrderFragment currentOrderFragment);
}
