/*
 * Builds the navigation action identified by R.id.action_otpForgetPassFragment_to_newPassFragment
 * together with its two string arguments. The static factory creates an
 * ActionOtpForgetPassFragmentToNewPassFragment holding countryCode and phoneNumber in a raw
 * HashMap. The setters can replace either value, getArguments packs both into a Bundle under the
 * same keys, and getActionId returns the action's resource id. equals, hashCode and toString
 * include that id along with both values.
 */
package com.example.services.ui.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.example.services.R;

import java.util.HashMap;

public class OtpForgetPassFragmentDirections {
  /**
   * Private constructor, because only the static factory method is meant to be used.
   */
  private OtpForgetPassFragmentDirections() {
  }

  @NonNull
  public static ActionOtpForgetPassFragmentToNewPassFragment actionOtpForgetPassFragmentToNewPassFragment(
      @NonNull String countryCode, @NonNull String phoneNumber) {
    return new ActionOtpForgetPassFragmentToNewPassFragment(countryCode, phoneNumber);
  }

  public static class ActionOtpForgetPassFragmentToNewPassFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the static factory, which must supply both strings. A
     * null for either one throws IllegalArgumentException.
     */
    private ActionOtpForgetPassFragmentToNewPassFragment(@NonNull String countryCode,
        @NonNull String phoneNumber) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
    }

    /**
     * Changes this action in place and returns it. If the action already sits in a hash-based
     * collection, changing a value changes its hashCode.
     */
    @NonNull
    public ActionOtpForgetPassFragmentToNewPassFragment setCountryCode(@NonNull String countryCode) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      return this;
    }

    /**
     * Same contract as setCountryCode: rejects null, mutates in place and returns this.
     */
    @NonNull
    public ActionOtpForgetPassFragmentToNewPassFragment setPhoneNumber(@NonNull String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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

    @Override
    public int getActionId() {
      // Every instance returns this same constant, which equals and hashCode also use.
      return R.id.action_otpForgetPassFragment_to_newPassFragment;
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

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOtpForgetPassFragmentToNewPassFragment that = (ActionOtpForgetPassFragmentToNewPassFragment) object;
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
      // The id is compared last. It is the same constant for every instance, so only the two
      // strings decide equality in practice.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      // Example: with string hashes a and b and action id d, the result is 29791 + 961a + 31b + d,
      // wrapping on int overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOtpForgetPassFragmentToNewPassFragment(actionId=" + getActionId() + "){"
          + "countryCode=" + getCountryCode()
          + ", phoneNumber=" + getPhoneNumber()
          + "}";
    }
  }
}
