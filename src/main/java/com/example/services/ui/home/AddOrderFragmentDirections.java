/*
 * Navigation actions available from the add-order screen. Both methods delegate to
 * HomeNavGraphDirections, so their action ids come from that shared graph.
 */
package com.example.services.ui.home;

import androidx.navigation.NavDirections;

import com.example.services.HomeNavGraphDirections;

public class AddOrderFragmentDirections {
  private AddOrderFragmentDirections() {
  }

  public static NavDirections actionHomeFragment3ToNotificationsFragment() {
    return HomeNavGraphDirections.actionHomeFragment3ToNotificationsFragment();
  }

  public static NavDirections actionHomeFragment3ToNotificationsFragment1() {
    return HomeNavGraphDirections.actionHomeFragment3ToNotificationsFragment1();
  }
}
