/*
 * Declares the single method that injects dependencies into an AuthenticationActivity.
 */
package com.example.services.ui.auth;

@SuppressWarnings("CanIgnoreReturnValue")
public interface AuthenticationActivity_GeneratedInjector {
  void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);
}
