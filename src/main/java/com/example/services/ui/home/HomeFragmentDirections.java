/*
 * Navigation actions from the home screen. The add-order move is built locally from its action id,
 * while the two notification moves delegate to HomeNavGraphDirections.
 */
package com.example.services.ui.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.services.HomeNavGraphDirections;
import com.example.services.R;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  public static NavDirections actionHomeFragment3ToAddOrderFragment2() {
    // Carries only the action id, so the add-order destination receives an empty argument set.
    return new ActionOnlyNavDirections(R.id.action_homeFragment3_to_addOrderFragment2);
  }

  public static NavDirections actionHomeFragment3ToNotificationsFragment() {
    return HomeNavGraphDirections.actionHomeFragment3ToNotificationsFragment();
  }

  public static NavDirections actionHomeFragment3ToNotificationsFragment1() {
    return HomeNavGraphDirections.actionHomeFragment3ToNotificationsFragment1();
  }
}
