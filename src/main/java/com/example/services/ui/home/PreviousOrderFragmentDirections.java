/*
 * Builds the navigation actions reachable from the previous-order screen. One goes to the reviews
 * destination and carries an int providerId. The other is the orders graph's global chat action.
 * The reviews action keeps the id in a name-keyed map and writes it into a new Bundle with putInt
 * whenever arguments are requested.
 */
package com.example.services.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.example.services.OrdersNavGraphDirections;
import com.example.services.R;

import java.util.HashMap;

public class PreviousOrderFragmentDirections {
  private PreviousOrderFragmentDirections() {
  }

  @NonNull
  public static ActionPreviousOrderFragmentToReviewsFragment2 actionPreviousOrderFragmentToReviewsFragment2(
      int providerId) {
    // The parameter is a primitive int, so unlike the Order actions there is no null check.
    return new ActionPreviousOrderFragmentToReviewsFragment2(providerId);
  }

  @NonNull
  public static NavDirections actionGlobalChatNavGraph2() {
    return OrdersNavGraphDirections.actionGlobalChatNavGraph2();
  }

  public static class ActionPreviousOrderFragmentToReviewsFragment2 implements NavDirections {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    private ActionPreviousOrderFragmentToReviewsFragment2(int providerId) {
      // The int is autoboxed to Integer for the raw map and unboxed again by the getters.
      this.arguments.put("providerId", providerId);
    }

    @NonNull
    public ActionPreviousOrderFragmentToReviewsFragment2 setProviderId(int providerId) {
      this.arguments.put("providerId", providerId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("providerId")) {
        // The constructor always inserts the key, so this branch runs on every call.
        int providerId = (int) arguments.get("providerId");
        __result.putInt("providerId", providerId);
      }
      return __result;
    }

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
      ActionPreviousOrderFragmentToReviewsFragment2 that = (ActionPreviousOrderFragmentToReviewsFragment2) object;
      if (arguments.containsKey("providerId") != that.arguments.containsKey("providerId")) {
        return false;
      }
      // After key presence, provider ids are compared as primitives.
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
      // For providerId 7: 31 * 1 + 7 = 38, then 38 * 31 + actionId = 1178 + actionId.
      result = 31 * result + getProviderId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPreviousOrderFragmentToReviewsFragment2(actionId=" + getActionId() + "){"
          + "providerId=" + getProviderId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_previousOrderFragment_to_reviewsFragment2;
    }
  }
}
