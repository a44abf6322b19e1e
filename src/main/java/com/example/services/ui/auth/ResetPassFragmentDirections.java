/*
 * Builds the navigation request that moves from the reset-password screen to the OTP screen,
 * carrying a country code and a phone number. The static factory creates an action object whose
 * constructor and setters store both strings in a map and reject null. The navigation library then
 * reads getActionId for the route and getArguments for a Bundle keyed "countryCode" and
 * "phoneNumber". equals and hashCode compare both arguments and the action id, so two requests
 * holding the same values are interchangeable.
 */
package com.example.services.ui.auth;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.example.services.R;

import java.util.HashMap;

public class ResetPassFragmentDirections {
  private ResetPassFragmentDirections() {
  }

  /**
   * Both arguments are required. A null for either throws IllegalArgumentException from the
   * constructor before any object is returned.
   */
  public static ActionResetPassFragmentToOtpForgetPassFragment actionResetPassFragmentToOtpForgetPassFragment(
      String countryCode, String phoneNumber) {
    return new ActionResetPassFragmentToOtpForgetPassFragment(countryCode, phoneNumber);
  }

  public static class ActionResetPassFragmentToOtpForgetPassFragment implements NavDirections {
    /**
     * Maps each argument name to its value. The only keys are "countryCode" and "phoneNumber", and
     * after construction both are present with non-null String values.
     */
    private final HashMap arguments = new HashMap();

    private ActionResetPassFragmentToOtpForgetPassFragment(String countryCode,
        String phoneNumber) {
      // The country code is stored before the phone number is checked. A null phone number still
      // throws, so a half-filled object is never handed out.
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
     * Replaces the value on this same object and returns it for chaining, e.g.
     * setCountryCode("+20").setPhoneNumber("100") updates both fields of one action.
     */
    public ActionResetPassFragmentToOtpForgetPassFragment setCountryCode(
        String countryCode) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      return this;
    }

    public ActionResetPassFragmentToOtpForgetPassFragment setPhoneNumber(
        String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @Override
    public Bundle getArguments() {
      // Copies the map into a fresh Bundle on each call, so changes to the returned Bundle do not
      // reach this action. The receiving screen must read the same two keys.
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
      return R.id.action_resetPassFragment_to_otpForgetPassFragment;
    }

    public String getCountryCode() {
      return (String) arguments.get("countryCode");
    }

    public String getPhoneNumber() {
      return (String) arguments.get("phoneNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionResetPassFragmentToOtpForgetPassFragment that = (ActionResetPassFragmentToOtpForgetPassFragment) object;
      // Key presence is compared before the value, so an absent key and a key that maps to null do
      // not count as equal.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds country code, phone number and action id in turn with the 31 multiplier, so actions
      // that equals treats as equal get the same hash.
      result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionResetPassFragmentToOtpForgetPassFragment(actionId=" + getActionId() + "){"
          + "countryCode=" + getCountryCode()
          + ", phoneNumber=" + getPhoneNumber()
          + "}";
    }
  }
}
