/*
 * Declares the hook a dependency component calls to fill a MassegesFragment's injected members.
 */
package com.example.services.ui.home;

public interface MassegesFragment_GeneratedInjector {
  void injectMassegesFragment(MassegesFragment massegesFragment);
}
