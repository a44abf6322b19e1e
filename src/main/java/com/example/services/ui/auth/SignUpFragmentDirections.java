/*
 * Builds navigation requests from the sign-up screen: one to the terms screen with no arguments,
 * and one to the OTP screen carrying a SignUpBody. The OTP action stores the body in a map and
 * rejects null. getArguments then writes the body into a Bundle as a Parcelable or a Serializable,
 * depending on which interface SignUpBody implements. equals and hashCode compare the body and the
 * action id.
 */
package com.example.services.ui.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.services.R;
import com.example.services.pojo.SignUpBody;

import java.io.Serializable;
import java.util.HashMap;

public class SignUpFragmentDirections {
  private SignUpFragmentDirections() {
  }

  public static NavDirections actionSignUpFragmentToTermsConditionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_termsConditionsFragment);
  }

  public static ActionSignUpFragmentToOtpFragment actionSignUpFragmentToOtpFragment(
      SignUpBody signUpBody) {
    return new ActionSignUpFragmentToOtpFragment(signUpBody);
  }

  public static class ActionSignUpFragmentToOtpFragment implements NavDirections {
    /**
     * Holds the single "signUpBody" entry. The constructor and the setter keep it present and
     * non-null.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignUpFragmentToOtpFragment(SignUpBody signUpBody) {
      if (signUpBody == null) {
        throw new IllegalArgumentException("Argument \"signUpBody\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("signUpBody", signUpBody);
    }

    /**
     * Replaces the body on this same object and returns it for chaining. A null body throws
     * IllegalArgumentException.
     */
    public ActionSignUpFragmentToOtpFragment setSignUpBody(SignUpBody signUpBody) {
      if (signUpBody == null) {
        throw new IllegalArgumentException("Argument \"signUpBody\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("signUpBody", signUpBody);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("signUpBody")) {
        SignUpBody signUpBody = (SignUpBody) arguments.get("signUpBody");
        // The test is made on the declared class SignUpBody, not on the runtime instance, so every
        // call takes the same branch. Parcelable wins when the class implements both interfaces.
        if (Parcelable.class.isAssignableFrom(SignUpBody.class) || signUpBody == null) {
          __result.putParcelable("signUpBody", Parcelable.class.cast(signUpBody));
        } else if (Serializable.class.isAssignableFrom(SignUpBody.class)) {
          __result.putSerializable("signUpBody", Serializable.class.cast(signUpBody));
        } else {
          // Reached only if SignUpBody implements neither interface. In that case every
          // getArguments call throws instead of dropping the body.
          throw new UnsupportedOperationException(SignUpBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpFragment_to_otpFragment;
    }

    public SignUpBody getSignUpBody() {
      return (SignUpBody) arguments.get("signUpBody");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpFragmentToOtpFragment that = (ActionSignUpFragmentToOtpFragment) object;
      if (arguments.containsKey("signUpBody") != that.arguments.containsKey("signUpBody")) {
        return false;
      }
      // Compares bodies with SignUpBody.equals, so whether two actions are equal depends on how
      // that class defines equality.
      if (getSignUpBody() != null ? !getSignUpBody().equals(that.getSignUpBody()) : that.getSignUpBody() != null) {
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
      // Uses SignUpBody.hashCode, which must agree with its equals for this action's hash to stay
      // consistent with equals.
      result = 31 * result + (getSignUpBody() != null ? getSignUpBody().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpFragmentToOtpFragment(actionId=" + getActionId() + "){"
          + "signUpBody=" + getSignUpBody()
          + "}";
    }
  }
}
