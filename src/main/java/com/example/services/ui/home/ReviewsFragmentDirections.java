/*
 * Offers only the global chat action, returned unchanged from OrdersNavGraphDirections rather than
 * defined here.
 */
package com.example.services.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.example.services.OrdersNavGraphDirections;

public class ReviewsFragmentDirections {
  private ReviewsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalChatNavGraph2() {
    return OrdersNavGraphDirections.actionGlobalChatNavGraph2();
  }
}
