/*
 * Holds the previous-order destination's one required argument, a non-null Order, and converts it
 * to and from a Bundle and a SavedStateHandle. Both readers reject a missing key or a null value
 * with IllegalArgumentException, so every instance contains the order. The Builder fills its own
 * map, and build copies that map into a new instance, so later builder changes leave already-built
 * instances unchanged.
 */
package com.example.services.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.example.services.pojo.Order;

import java.io.Serializable;
import java.util.HashMap;

public class PreviousOrderFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PreviousOrderFragmentArgs() {
  }

  /**
   * putAll gives this instance its own map, but the Order object itself stays shared with the
   * source map.
   */
  private PreviousOrderFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PreviousOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PreviousOrderFragmentArgs __result = new PreviousOrderFragmentArgs();
    // The class loader is set before get below, so an Order stored as Parcelable or Serializable
    // can be resolved when the bundle's contents are unpacked.
    bundle.setClassLoader(PreviousOrderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("previousOrderDetails")) {
      // Order's declared interfaces are checked before the value is read. A type that a Bundle
      // cannot carry fails with UnsupportedOperationException.
      if (!Parcelable.class.isAssignableFrom(Order.class) && !Serializable.class.isAssignableFrom(Order.class)) {
        throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Order previousOrderDetails = (Order) bundle.get("previousOrderDetails");
      if (previousOrderDetails == null) {
        throw new IllegalArgumentException("Argument \"previousOrderDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("previousOrderDetails", previousOrderDetails);
    } else {
      // The argument has no default value, so an absent key is an error rather than an empty map.
      throw new IllegalArgumentException("Required argument \"previousOrderDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PreviousOrderFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PreviousOrderFragmentArgs __result = new PreviousOrderFragmentArgs();
    // Unlike fromBundle, this reads the value directly without the class-loader and type checks.
    // The same missing-key and null rules still apply.
    if (savedStateHandle.contains("previousOrderDetails")) {
      Order previousOrderDetails = (Order) savedStateHandle.get("previousOrderDetails");
      if (previousOrderDetails == null) {
        throw new IllegalArgumentException("Argument \"previousOrderDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("previousOrderDetails", previousOrderDetails);
    } else {
      throw new IllegalArgumentException("Required argument \"previousOrderDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Order getPreviousOrderDetails() {
    return (Order) arguments.get("previousOrderDetails");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("previousOrderDetails")) {
      Order previousOrderDetails = (Order) arguments.get("previousOrderDetails");
      // Uses putParcelable when Order is Parcelable and putSerializable otherwise. The null branch
      // is never reached, because the factories and the builder all reject null.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // The Order object itself is stored in the handle. The casts only choose the interface type it
    // is passed as.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("previousOrderDetails")) {
      Order previousOrderDetails = (Order) arguments.get("previousOrderDetails");
      if (Parcelable.class.isAssignableFrom(Order.class) || previousOrderDetails == null) {
        __result.set("previousOrderDetails", Parcelable.class.cast(previousOrderDetails));
      } else if (Serializable.class.isAssignableFrom(Order.class)) {
        __result.set("previousOrderDetails", Serializable.class.cast(previousOrderDetails));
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
    PreviousOrderFragmentArgs that = (PreviousOrderFragmentArgs) object;
    // Unlike the navigation actions, equality here involves no action id, only key presence and
    // Order.equals.
    if (arguments.containsKey("previousOrderDetails") != that.arguments.containsKey("previousOrderDetails")) {
      return false;
    }
    if (getPreviousOrderDetails() != null ? !getPreviousOrderDetails().equals(that.getPreviousOrderDetails()) : that.getPreviousOrderDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For an order with hash h, the result is 31 * 1 + h = 31 + h.
    result = 31 * result + (getPreviousOrderDetails() != null ? getPreviousOrderDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PreviousOrderFragmentArgs{"
        + "previousOrderDetails=" + getPreviousOrderDetails()
        + "}";
  }

  /**
   * Mutable counterpart, used either to derive a changed copy of an existing instance or to build
   * one from an order.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PreviousOrderFragmentArgs original) {
      // The source's map is copied, so setters on this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Order previousOrderDetails) {
      if (previousOrderDetails == null) {
        throw new IllegalArgumentException("Argument \"previousOrderDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("previousOrderDetails", previousOrderDetails);
    }

    @NonNull
    public PreviousOrderFragmentArgs build() {
      // Each call passes the builder's map to the copying constructor. Calling build again after a
      // setter yields a separate instance with the new value.
      PreviousOrderFragmentArgs result = new PreviousOrderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPreviousOrderDetails(@NonNull Order previousOrderDetails) {
      if (previousOrderDetails == null) {
        throw new IllegalArgumentException("Argument \"previousOrderDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("previousOrderDetails", previousOrderDetails);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Order getPreviousOrderDetails() {
      return (Order) arguments.get("previousOrderDetails");
    }
  }
}
