/*
 * Declares the hook a dependency component calls to fill a ChangePassFragment's injected members.
 */
package com.example.services.ui.home;

public interface ChangePassFragment_GeneratedInjector {
  void injectChangePassFragment(ChangePassFragment changePassFragment);
}
