/*
 * Carries the single required Order argument of the current-order screen between its navigation,
 * Bundle and SavedStateHandle forms. Values live in an untyped HashMap keyed by argument name. The
 * map is filled by fromBundle or fromSavedStateHandle when reading, or by Builder when
 * constructing, and read back by getCurrentOrderDetails, toBundle and toSavedStateHandle. Both
 * reading paths reject a missing or null order with IllegalArgumentException.
 */
package com.example.services.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.example.services.pojo.Order;

import java.io.Serializable;
import java.util.HashMap;

public class CurrentOrderFragmentArgs implements NavArgs {
  /**
   * The only key ever written is "currentOrderDetails"; an instance from the no-arg constructor
   * starts empty until a factory method fills it.
   */
  private final HashMap arguments = new HashMap();

  private CurrentOrderFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later builder changes don't alter args that were already
   * built.
   */
  private CurrentOrderFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CurrentOrderFragmentArgs fromBundle(Bundle bundle) {
    CurrentOrderFragmentArgs __result = new CurrentOrderFragmentArgs();
    // Sets the class loader before any read so that the Order value can be unmarshalled with the
    // app's own classes.
    bundle.setClassLoader(CurrentOrderFragmentArgs.class.getClassLoader());
    Order currentOrderDetails;
    if (bundle.containsKey("currentOrderDetails")) {
      // Checks Order's type at runtime: if it is neither Parcelable nor Serializable, the read
      // fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Order.class) || Serializable.class.isAssignableFrom(Order.class)) {
        currentOrderDetails = (Order) bundle.get("currentOrderDetails");
      } else {
        throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is rejected the same way as a missing key.
      if (currentOrderDetails == null) {
        throw new IllegalArgumentException("Argument \"currentOrderDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("currentOrderDetails", currentOrderDetails);
    } else {
      throw new IllegalArgumentException("Required argument \"currentOrderDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static CurrentOrderFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    CurrentOrderFragmentArgs __result = new CurrentOrderFragmentArgs();
    Order currentOrderDetails;
    if (savedStateHandle.contains("currentOrderDetails")) {
      // Unlike fromBundle there is no interface check here; a stored value of another type fails
      // the cast with ClassCastException.
      currentOrderDetails = (Order) savedStateHandle.get("currentOrderDetails");
      if (currentOrderDetails == null) {
        throw new IllegalArgumentException("Argument \"currentOrderDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("currentOrderDetails", currentOrderDetails);
    } else {
      throw new IllegalArgumentException("Required argument \"currentOrderDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Order getCurrentOrderDetails() {
    // Returns null only when the map lacks the key; both factory methods and the Order-taking
    // Builder constructor always store a non-null Order.
    return (Order) arguments.get("currentOrderDetails");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("currentOrderDetails")) {
      Order currentOrderDetails = (Order) arguments.get("currentOrderDetails");
      // Parcelable is tried before Serializable. A null value also takes this branch, because
      // casting null succeeds, so null is stored under the key.
      if (Parcelable.class.isAssignableFrom(Order.class) || currentOrderDetails == null) {
        __result.putParcelable("currentOrderDetails", (Parcelable) Parcelable.class.cast(currentOrderDetails));
      } else if (Serializable.class.isAssignableFrom(Order.class)) {
        __result.putSerializable("currentOrderDetails", (Serializable) Serializable.class.cast(currentOrderDetails));
      } else {
        throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle's branch order but writes into a new SavedStateHandle, so the result can be
    // read back by fromSavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("currentOrderDetails")) {
      Order currentOrderDetails = (Order) arguments.get("currentOrderDetails");
      if (Parcelable.class.isAssignableFrom(Order.class) || currentOrderDetails == null) {
        __result.set("currentOrderDetails", (Parcelable) Parcelable.class.cast(currentOrderDetails));
      } else if (Serializable.class.isAssignableFrom(Order.class)) {
        __result.set("currentOrderDetails", (Serializable) Serializable.class.cast(currentOrderDetails));
      } else {
        throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CurrentOrderFragmentArgs that = (CurrentOrderFragmentArgs) object;
    // Key presence is compared first, then the Order through its own equals, so two instances that
    // both lack the key are equal.
    if (arguments.containsKey("currentOrderDetails") != that.arguments.containsKey("currentOrderDetails")) {
      return false;
    }
    if (getCurrentOrderDetails() != null ? !getCurrentOrderDetails().equals(that.getCurrentOrderDetails()) : that.getCurrentOrderDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no order the hash is 31*1+0 = 31; otherwise it is 31 plus the Order's hash, consistent
    // with equals.
    result = 31 * result + (getCurrentOrderDetails() != null ? getCurrentOrderDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CurrentOrderFragmentArgs{"
        + "currentOrderDetails=" + getCurrentOrderDetails()
        + "}";
  }

  /**
   * Starts from either a non-null Order or a copy of existing args. build copies the map again, so
   * one builder can yield several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(Order currentOrderDetails) {
      if (currentOrderDetails == null) {
        throw new IllegalArgumentException("Argument \"currentOrderDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentOrderDetails", currentOrderDetails);
    }

    @SuppressWarnings("unchecked")
    public Builder(CurrentOrderFragmentArgs original) {
      // Copies map entries only; the Order objects themselves are shared with the original args.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public CurrentOrderFragmentArgs build() {
      CurrentOrderFragmentArgs result = new CurrentOrderFragmentArgs(arguments);
      return result;
    }

    public Builder setCurrentOrderDetails(Order currentOrderDetails) {
      // Enforces the same non-null rule as the Order-taking constructor, so a builder started from
      // an Order never holds null.
      if (currentOrderDetails == null) {
        throw new IllegalArgumentException("Argument \"currentOrderDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentOrderDetails", currentOrderDetails);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Order getCurrentOrderDetails() {
      return (Order) arguments.get("currentOrderDetails");
    }
  }
}
