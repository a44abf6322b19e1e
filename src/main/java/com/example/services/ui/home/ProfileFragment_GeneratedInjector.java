/*
 * Declares the method that injects dependencies into a ProfileFragment.
 */
package com.example.services.ui.home;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
