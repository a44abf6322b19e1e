package com.example.services;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of home_nav_graph, usable from every destination in that graph. Neither
 * carries arguments.
 */
public class HomeNavGraphDirections {
  private HomeNavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionHomeFragment3ToNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment3_to_notificationsFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragment3ToNotificationsFragment1() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment3_to_notificationsFragment1);
  }
}
