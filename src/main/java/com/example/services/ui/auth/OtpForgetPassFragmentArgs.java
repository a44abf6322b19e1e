/*
 * Holds the required countryCode and phoneNumber strings as navigation arguments, kept in a raw
 * HashMap under those names. fromBundle and fromSavedStateHandle validate presence and non-null
 * values before storing, and throw IllegalArgumentException otherwise. toBundle and
 * toSavedStateHandle emit the stored entries under the same keys. The Builder either copies an
 * instance or starts from two non-null strings, and build() copies its map into a fresh instance.
 * With both constructors private, every instance holds both keys.
 */
package com.example.services.ui.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OtpForgetPassFragmentArgs implements NavArgs {
  /**
   * Single store for both values; getters and writers cast entries to String on the way out.
   */
  private final HashMap arguments = new HashMap();

  private OtpForgetPassFragmentArgs() {
  }

  /**
   * Copies entries instead of sharing the Builder's map, so the built instance stays fixed if the
   * Builder keeps changing.
   */
  private OtpForgetPassFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OtpForgetPassFragmentArgs fromBundle(Bundle bundle) {
    OtpForgetPassFragmentArgs __result = new OtpForgetPassFragmentArgs();
    // The class loader is set before the first read, so unparcelling resolves this app's classes.
    bundle.setClassLoader(OtpForgetPassFragmentArgs.class.getClassLoader());
    // countryCode is validated first, so when both keys are missing the exception names
    // countryCode.
    if (bundle.containsKey("countryCode")) {
      String countryCode;
      countryCode = bundle.getString("countryCode");
      // getString yields null both for a stored null and for a value that is not a String, and
      // both cases end in this exception.
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("countryCode", countryCode);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("phoneNumber")) {
      String phoneNumber;
      phoneNumber = bundle.getString("phoneNumber");
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumber", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static OtpForgetPassFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    OtpForgetPassFragmentArgs __result = new OtpForgetPassFragmentArgs();
    // Mirrors fromBundle, with the same key order and messages, but reads from a SavedStateHandle.
    if (savedStateHandle.contains("countryCode")) {
      String countryCode;
      // The explicit cast throws ClassCastException if the handle holds a non-String under this
      // key.
      countryCode = (String) savedStateHandle.get("countryCode");
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("countryCode", countryCode);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("phoneNumber")) {
      String phoneNumber;
      phoneNumber = (String) savedStateHandle.get("phoneNumber");
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumber", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCountryCode() {
    return (String) arguments.get("countryCode");
  }

  @SuppressWarnings("unchecked")
  public String getPhoneNumber() {
    return (String) arguments.get("phoneNumber");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An entry is written only when its key is present. All construction paths store both keys, so
    // the resulting Bundle carries both.
    if (arguments.containsKey("countryCode")) {
      String countryCode = (String) arguments.get("countryCode");
      __result.putString("countryCode", countryCode);
    }
    if (arguments.containsKey("phoneNumber")) {
      String phoneNumber = (String) arguments.get("phoneNumber");
      __result.putString("phoneNumber", phoneNumber);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Builds a new handle on each call, so changes to it do not reach this instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("countryCode")) {
      String countryCode = (String) arguments.get("countryCode");
      __result.set("countryCode", countryCode);
    }
    if (arguments.containsKey("phoneNumber")) {
      String phoneNumber = (String) arguments.get("phoneNumber");
      __result.set("phoneNumber", phoneNumber);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing getClass, not using instanceof, keeps equals symmetric: a subclass never matches.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OtpForgetPassFragmentArgs that = (OtpForgetPassFragmentArgs) object;
    // Key presence is compared before the value, which separates a missing key from one mapped to
    // null.
    if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
      return false;
    }
    if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
      return false;
    }
    if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
      return false;
    }
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with countryCode hash a and phoneNumber hash b, the result is 961 + 31a + b,
    // wrapping on int overflow. It is consistent with equals because both use the same two values.
    result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OtpForgetPassFragmentArgs{"
        + "countryCode=" + getCountryCode()
        + ", phoneNumber=" + getPhoneNumber()
        + "}";
  }

  /**
   * Mutable helper for making or altering an argument set; build() snapshots its current map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(OtpForgetPassFragmentArgs original) {
      // Copies the original's entries, so setter calls on this Builder never change the original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects a null for either string. countryCode is stored before phoneNumber is checked, but a
     * throw discards the whole Builder.
     */
    public Builder(String countryCode, String phoneNumber) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
    }

    public OtpForgetPassFragmentArgs build() {
      OtpForgetPassFragmentArgs result = new OtpForgetPassFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces countryCode after the null check and returns this for chaining.
     */
    @NonNull
    public Builder setCountryCode(@NonNull String countryCode) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      return this;
    }

    @NonNull
    public Builder setPhoneNumber(@NonNull String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    /**
     * Never null here, because both constructors store the key and setCountryCode refuses null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getCountryCode() {
      return (String) arguments.get("countryCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
      return (String) arguments.get("phoneNumber");
    }
  }
}
