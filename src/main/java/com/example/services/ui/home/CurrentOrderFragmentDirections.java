/*
 * Navigation actions leaving the current-order screen: one to the reviews screen carrying an int
 * providerId, and a global action to the chat graph delegated to OrdersNavGraphDirections. The
 * reviews action keeps its argument in a HashMap and turns it into a Bundle only when getArguments
 * is called.
 */
package com.example.services.ui.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.example.services.OrdersNavGraphDirections;
import com.example.services.R;

import java.util.HashMap;

public class CurrentOrderFragmentDirections {
  private CurrentOrderFragmentDirections() {
  }

  public static ActionCurrentOrderFragmentToReviewsFragment2 actionCurrentOrderFragmentToReviewsFragment2(
      int providerId) {
    return new ActionCurrentOrderFragmentToReviewsFragment2(providerId);
  }

  public static NavDirections actionGlobalChatNavGraph2() {
    return OrdersNavGraphDirections.actionGlobalChatNavGraph2();
  }

  public static class ActionCurrentOrderFragmentToReviewsFragment2 implements NavDirections {
    /**
     * Always holds providerId, because both the constructor and the setter write it.
     */
    private final HashMap arguments = new HashMap();

    private ActionCurrentOrderFragmentToReviewsFragment2(int providerId) {
      this.arguments.put("providerId", providerId);
    }

    /**
     * Overwrites the previous id and returns this, so the call can be chained before navigating.
     */
    public ActionCurrentOrderFragmentToReviewsFragment2 setProviderId(int providerId) {
      this.arguments.put("providerId", providerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("providerId")) {
        // The map holds a boxed Integer; the cast unboxes it, and the key is always present for
        // the reason noted on the map.
        int providerId = (int) arguments.get("providerId");
        __result.putInt("providerId", providerId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_currentOrderFragment_to_reviewsFragment2;
    }

    @SuppressWarnings("unchecked")
    public int getProviderId() {
      return (int) arguments.get("providerId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCurrentOrderFragmentToReviewsFragment2 that = (ActionCurrentOrderFragmentToReviewsFragment2) object;
      if (arguments.containsKey("providerId") != that.arguments.containsKey("providerId")) {
        return false;
      }
      // Compares the id numerically. The action id is a constant for this class, so that check
      // only matters as a tie to getActionId.
      if (getProviderId() != that.getProviderId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For providerId 5 this gives 31*1+5 = 36, which the next line multiplies by 31 before
      // adding the action id.
      result = 31 * result + getProviderId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCurrentOrderFragmentToReviewsFragment2(actionId=" + getActionId() + "){"
          + "providerId=" + getProviderId()
          + "}";
    }
  }
}
