/*
 * Declares the hook a dependency component calls to fill a MoreFragment's injected members.
 */
package com.example.services.ui.home;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
