/*
 * Declares the method that injects dependencies into a SettingsFragment.
 */
package com.example.services.ui.home;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
