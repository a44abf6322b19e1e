/*
 * Carries two required String navigation arguments, countryCode and phoneNumber, in a raw HashMap
 * keyed by those names. fromBundle and fromSavedStateHandle read them and throw
 * IllegalArgumentException when a key is absent or its value is null. toBundle and
 * toSavedStateHandle write them back under the same keys. The nested Builder collects values, and
 * build() copies them into a new instance. Both constructors are private, so every instance comes
 * from one of these paths, and each path stores both keys.
 */
package com.example.services.ui.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewPassFragmentArgs implements NavArgs {
  /**
   * Raw map shared by every accessor; each read casts the value back to String.
   */
  private final HashMap arguments = new HashMap();

  private NewPassFragmentArgs() {
  }

  /**
   * putAll copies the Builder's entries, so later setter calls on that Builder leave this instance
   * unchanged.
   */
  private NewPassFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static NewPassFragmentArgs fromBundle(Bundle bundle) {
    NewPassFragmentArgs __result = new NewPassFragmentArgs();
    // Sets the class loader before any value is read, so parcelled contents are resolved with this
    // app's classes.
    bundle.setClassLoader(NewPassFragmentArgs.class.getClassLoader());
    // countryCode is checked before phoneNumber, so a bundle missing both keys fails with the
    // countryCode message.
    if (bundle.containsKey("countryCode")) {
      String countryCode;
      countryCode = bundle.getString("countryCode");
      // A key that maps to null, or to a non-String value (getString then returns null), is
      // rejected the same way as a missing key.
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
  public static NewPassFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    NewPassFragmentArgs __result = new NewPassFragmentArgs();
    // Applies the same rules as fromBundle to a SavedStateHandle. A stored value that is not a
    // String fails with ClassCastException at the implicit cast in the assignment.
    if (savedStateHandle.contains("countryCode")) {
      String countryCode;
      countryCode = savedStateHandle.get("countryCode");
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("countryCode", countryCode);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("phoneNumber")) {
      String phoneNumber;
      phoneNumber = savedStateHandle.get("phoneNumber");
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
    // The containsKey guards skip absent keys. Every construction path stores both keys, so in
    // practice both are written.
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
    // Because getClass is compared, an instance of a subclass never equals this one.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NewPassFragmentArgs that = (NewPassFragmentArgs) object;
    // For each key, presence is compared before the value, so an absent key and a key mapped to
    // null are treated as different.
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
    // Example: with countryCode hash a and phoneNumber hash b, the result is 31*(31+a)+b = 961 +
    // 31a + b, and int overflow wraps silently.
    result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewPassFragmentArgs{"
        + "countryCode=" + getCountryCode()
        + ", phoneNumber=" + getPhoneNumber()
        + "}";
  }

  /**
   * Mutable collector of arguments. Start from an existing instance to change one field, or from
   * both strings to make a new set.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(NewPassFragmentArgs original) {
      // Copies the original's map, so setter calls here never alter the original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * The null check on phoneNumber throws after countryCode is stored, but the throw aborts
     * construction, so no half-filled Builder escapes.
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

    public NewPassFragmentArgs build() {
      NewPassFragmentArgs result = new NewPassFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null, replaces the stored value and returns this so calls can be chained.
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
