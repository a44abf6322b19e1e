/*
 * Provides the profile screen's only action, to the change-password destination.
 * ActionOnlyNavDirections carries just the action id and no arguments.
 */
package com.example.services.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.services.R;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileFragmentToChangePassFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_changePassFragment);
  }
}
