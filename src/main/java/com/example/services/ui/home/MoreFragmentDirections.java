/*
 * Lists the nine moves out of the more screen. Each one wraps a single action id in an
 * ActionOnlyNavDirections with no arguments. The nav controller resolves the destination from that
 * id, and since no method takes parameters, only destinations that need no arguments are reached
 * this way.
 */
package com.example.services.ui.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.services.R;

public class MoreFragmentDirections {
  private MoreFragmentDirections() {
  }

  public static NavDirections actionMoreFragment2ToOrdersFragment2() {
    // Builds a new object on every call; nothing is cached between navigations.
    return new ActionOnlyNavDirections(R.id.action_moreFragment2_to_ordersFragment2);
  }

  public static NavDirections actionMoreFragment2ToMassegesFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment2_to_massegesFragment);
  }

  public static NavDirections actionMoreFragment2ToNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment2_to_notificationsFragment);
  }

  public static NavDirections actionMoreFragment2ToContactUsFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment2_to_contactUsFragment);
  }

  public static NavDirections actionMoreFragment2ToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment2_to_settingsFragment);
  }

  public static NavDirections actionMoreFragment2ToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment2_to_profileFragment);
  }

  public static NavDirections actionMoreFragment2ToAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment2_to_aboutFragment);
  }

  public static NavDirections actionMoreFragment2ToTermsConditionsFragment2() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment2_to_termsConditionsFragment2);
  }

  public static NavDirections actionMoreFragment2ToHomeFragment3() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment2_to_homeFragment3);
  }
}
