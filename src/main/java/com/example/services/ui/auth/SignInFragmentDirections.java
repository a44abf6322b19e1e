/*
 * Supplies navigation requests from the sign-in screen to the reset-password and sign-up screens.
 * Each carries only an action id and no arguments.
 */
package com.example.services.ui.auth;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.services.R;

public class SignInFragmentDirections {
  private SignInFragmentDirections() {
  }

  public static NavDirections actionSignInFragmentToResetPassFragment() {
    return new ActionOnlyNavDirections(R.id.action_signInFragment_to_resetPassFragment);
  }

  public static NavDirections actionSignInFragmentToSignUpFragment() {
    return new ActionOnlyNavDirections(R.id.action_signInFragment_to_signUpFragment);
  }
}
