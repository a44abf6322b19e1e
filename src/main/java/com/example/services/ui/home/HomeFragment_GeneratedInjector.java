/*
 * Declares the hook a dependency component calls to fill a HomeFragment's injected members.
 */
package com.example.services.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
