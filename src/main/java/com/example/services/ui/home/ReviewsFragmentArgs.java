/*
 * Holds the reviews destination's one required argument, an int providerId, and converts it to and
 * from a Bundle and a SavedStateHandle. Both readers throw IllegalArgumentException when the key
 * is absent, because there is no default. The writers store the boxed value back under the same
 * key. The Builder copies or creates a map, and build copies it again into a new instance.
 */
package com.example.services.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReviewsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ReviewsFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes to a builder's map do not reach this instance.
   */
  private ReviewsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReviewsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReviewsFragmentArgs __result = new ReviewsFragmentArgs();
    bundle.setClassLoader(ReviewsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("providerId")) {
      // The key is checked first because getInt returns 0 for a missing key. A stored value of
      // another type also yields 0 rather than an exception.
      int providerId = bundle.getInt("providerId");
      __result.arguments.put("providerId", providerId);
    } else {
      throw new IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReviewsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ReviewsFragmentArgs __result = new ReviewsFragmentArgs();
    if (savedStateHandle.contains("providerId")) {
      // The cast unboxes an Integer. A stored value of another type throws ClassCastException, and
      // a stored null throws NullPointerException.
      int providerId = (int) savedStateHandle.get("providerId");
      __result.arguments.put("providerId", providerId);
    } else {
      throw new IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getProviderId() {
    // Unboxing never meets null here, because every construction path puts an int under this key.
    return (int) arguments.get("providerId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("providerId")) {
      int providerId = (int) arguments.get("providerId");
      __result.putInt("providerId", providerId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("providerId")) {
      int providerId = (int) arguments.get("providerId");
      __result.set("providerId", providerId);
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
    ReviewsFragmentArgs that = (ReviewsFragmentArgs) object;
    if (arguments.containsKey("providerId") != that.arguments.containsKey("providerId")) {
      return false;
    }
    if (getProviderId() != that.getProviderId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For providerId 7 the hash is 31 * 1 + 7 = 38. No action id is mixed in.
    result = 31 * result + getProviderId();
    return result;
  }

  @Override
  public String toString() {
    return "ReviewsFragmentArgs{"
        + "providerId=" + getProviderId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ReviewsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int providerId) {
      this.arguments.put("providerId", providerId);
    }

    @NonNull
    public ReviewsFragmentArgs build() {
      // Each call produces a separate instance holding a copy of the builder's current map.
      ReviewsFragmentArgs result = new ReviewsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setProviderId(int providerId) {
      this.arguments.put("providerId", providerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getProviderId() {
      return (int) arguments.get("providerId");
    }
  }
}
