/*
 * Builds the navigation actions reachable from the orders list screen. Two of them carry one
 * required Order argument each, kept in a map keyed by argument name and copied into a Bundle only
 * when arguments are requested. The third returns the orders graph's global chat action. Equality
 * and hash code combine the stored order with the action id.
 */
package com.example.services.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.example.services.OrdersNavGraphDirections;
import com.example.services.R;
import com.example.services.pojo.Order;

import java.io.Serializable;
import java.util.HashMap;

public class OrdersFragmentDirections {
  private OrdersFragmentDirections() {
  }

  /**
   * A null order fails at once with IllegalArgumentException, thrown by the action's constructor
   * at the call site.
   */
  @NonNull
  public static ActionOrdersFragment2ToPreviousOrderFragment actionOrdersFragment2ToPreviousOrderFragment(
      @NonNull Order previousOrderDetails) {
    return new ActionOrdersFragment2ToPreviousOrderFragment(previousOrderDetails);
  }

  @NonNull
  public static ActionOrdersFragment2ToCurrentOrderFragment actionOrdersFragment2ToCurrentOrderFragment(
      @NonNull Order currentOrderDetails) {
    return new ActionOrdersFragment2ToCurrentOrderFragment(currentOrderDetails);
  }

  /**
   * Returns the orders graph's global chat action unchanged, so this screen, the previous-order
   * screen and the reviews screen all use the same chat action.
   */
  @NonNull
  public static NavDirections actionGlobalChatNavGraph2() {
    return OrdersNavGraphDirections.actionGlobalChatNavGraph2();
  }

  public static class ActionOrdersFragment2ToPreviousOrderFragment implements NavDirections {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    private ActionOrdersFragment2ToPreviousOrderFragment(@NonNull Order previousOrderDetails) {
      if (previousOrderDetails == null) {
        throw new IllegalArgumentException("Argument \"previousOrderDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("previousOrderDetails", previousOrderDetails);
    }

    /**
     * Overwrites the stored order and returns this instance for chaining. Null is rejected exactly
     * as in the constructor.
     */
    @NonNull
    public ActionOrdersFragment2ToPreviousOrderFragment setPreviousOrderDetails(
        @NonNull Order previousOrderDetails) {
      if (previousOrderDetails == null) {
        throw new IllegalArgumentException("Argument \"previousOrderDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("previousOrderDetails", previousOrderDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so an order set through the setter after construction
      // is what the receiver gets.
      Bundle __result = new Bundle();
      if (arguments.containsKey("previousOrderDetails")) {
        Order previousOrderDetails = (Order) arguments.get("previousOrderDetails");
        // The test checks the declared class Order, not the runtime object, so every call takes
        // the same branch. Parcelable wins when Order is both Parcelable and Serializable. The
        // null case cannot arise through the constructor or the setter.
        if (Parcelable.class.isAssignableFrom(Order.class) || previousOrderDetails == null) {
          __result.putParcelable("previousOrderDetails", Parcelable.class.cast(previousOrderDetails));
        } else if (Serializable.class.isAssignableFrom(Order.class)) {
          __result.putSerializable("previousOrderDetails", Serializable.class.cast(previousOrderDetails));
        } else {
          throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    public Order getPreviousOrderDetails() {
      return (Order) arguments.get("previousOrderDetails");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrdersFragment2ToPreviousOrderFragment that = (ActionOrdersFragment2ToPreviousOrderFragment) object;
      // Key presence is compared first, so an instance holding the argument never equals one
      // lacking it.
      if (arguments.containsKey("previousOrderDetails") != that.arguments.containsKey("previousOrderDetails")) {
        return false;
      }
      if (getPreviousOrderDetails() != null ? !getPreviousOrderDetails().equals(that.getPreviousOrderDetails()) : that.getPreviousOrderDetails() != null) {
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
      // Starts at 1 and folds in the order's hash, then the action id, each times 31. With a null
      // order the first step gives 31, so the result is 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getPreviousOrderDetails() != null ? getPreviousOrderDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrdersFragment2ToPreviousOrderFragment(actionId=" + getActionId() + "){"
          + "previousOrderDetails=" + getPreviousOrderDetails()
          + "}";
    }

    /**
     * Fixed id of the graph action to the previous-order destination. equals and hashCode both
     * include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_ordersFragment2_to_previousOrderFragment;
    }
  }

  /**
   * Same structure as the previous-order action, but the order is stored under the key
   * currentOrderDetails. That key is used both in the map and in the outgoing Bundle.
   */
  public static class ActionOrdersFragment2ToCurrentOrderFragment implements NavDirections {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    private ActionOrdersFragment2ToCurrentOrderFragment(@NonNull Order currentOrderDetails) {
      if (currentOrderDetails == null) {
        throw new IllegalArgumentException("Argument \"currentOrderDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentOrderDetails", currentOrderDetails);
    }

    @NonNull
    public ActionOrdersFragment2ToCurrentOrderFragment setCurrentOrderDetails(
        @NonNull Order currentOrderDetails) {
      if (currentOrderDetails == null) {
        throw new IllegalArgumentException("Argument \"currentOrderDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentOrderDetails", currentOrderDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("currentOrderDetails")) {
        Order currentOrderDetails = (Order) arguments.get("currentOrderDetails");
        if (Parcelable.class.isAssignableFrom(Order.class) || currentOrderDetails == null) {
          __result.putParcelable("currentOrderDetails", Parcelable.class.cast(currentOrderDetails));
        } else if (Serializable.class.isAssignableFrom(Order.class)) {
          __result.putSerializable("currentOrderDetails", Serializable.class.cast(currentOrderDetails));
        } else {
          throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    public Order getCurrentOrderDetails() {
      return (Order) arguments.get("currentOrderDetails");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrdersFragment2ToCurrentOrderFragment that = (ActionOrdersFragment2ToCurrentOrderFragment) object;
      if (arguments.containsKey("currentOrderDetails") != that.arguments.containsKey("currentOrderDetails")) {
        return false;
      }
      // Orders are compared with Order.equals, so actions built from distinct but equal orders are
      // equal.
      if (getCurrentOrderDetails() != null ? !getCurrentOrderDetails().equals(that.getCurrentOrderDetails()) : that.getCurrentOrderDetails() != null) {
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
      result = 31 * result + (getCurrentOrderDetails() != null ? getCurrentOrderDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrdersFragment2ToCurrentOrderFragment(actionId=" + getActionId() + "){"
          + "currentOrderDetails=" + getCurrentOrderDetails()
          + "}";
    }

    @Override
    public int getActionId() {
      // Two actions of different classes are already unequal at the getClass check, before their
      // ids are compared.
      return R.id.action_ordersFragment2_to_currentOrderFragment;
    }
  }
}
