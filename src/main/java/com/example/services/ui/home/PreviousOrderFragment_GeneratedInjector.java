/*
 * Declares the method that injects dependencies into a PreviousOrderFragment.
 */
package com.example.services.ui.home;

public interface PreviousOrderFragment_GeneratedInjector {
  void injectPreviousOrderFragment(PreviousOrderFragment previousOrderFragment);
}
