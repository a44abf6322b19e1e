/*
 * Declares the hook a dependency component calls to fill an AboutFragment's injected members.
 */
package com.example.services.ui.home;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
