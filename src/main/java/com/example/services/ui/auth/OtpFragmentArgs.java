/*
 * Carries one required navigation argument, a SignUpBody stored in a raw HashMap under
 * "signUpBody". fromBundle and fromSavedStateHandle read it and reject a missing key or a null
 * value. toBundle and toSavedStateHandle write it back. The Bundle read and both write paths test
 * at run time whether SignUpBody implements Parcelable or Serializable, and throw
 * UnsupportedOperationException if it implements neither. The nested Builder collects the value,
 * and build() copies it into a new instance.
 */
package com.example.services.ui.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.example.services.pojo.SignUpBody;

import java.io.Serializable;
import java.util.HashMap;

public class OtpFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OtpFragmentArgs() {
  }

  private OtpFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OtpFragmentArgs fromBundle(Bundle bundle) {
    OtpFragmentArgs __result = new OtpFragmentArgs();
    // The class loader must be set before the read, so a parcelled SignUpBody can be rebuilt from
    // the bundle.
    bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("signUpBody")) {
      SignUpBody signUpBody;
      // These tests look at the class, not the value, so they take the same branch on every call.
      // The type check also comes before the null check.
      boolean isParcelable = Parcelable.class.isAssignableFrom(SignUpBody.class);
      boolean isSerializable = Serializable.class.isAssignableFrom(SignUpBody.class);
      if (isParcelable || isSerializable) {
        // The generic get returns the stored object, and the cast throws ClassCastException if it
        // is some other type.
        signUpBody = (SignUpBody) bundle.get("signUpBody");
      } else {
        throw new UnsupportedOperationException(SignUpBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (signUpBody == null) {
        throw new IllegalArgumentException("Argument \"signUpBody\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("signUpBody", signUpBody);
    } else {
      throw new IllegalArgumentException("Required argument \"signUpBody\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static OtpFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    OtpFragmentArgs __result = new OtpFragmentArgs();
    if (savedStateHandle.contains("signUpBody")) {
      SignUpBody signUpBody;
      // This path has no Parcelable or Serializable test; only the cast and the null check guard
      // the value.
      signUpBody = (SignUpBody) savedStateHandle.get("signUpBody");
      if (signUpBody == null) {
        throw new IllegalArgumentException("Argument \"signUpBody\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("signUpBody", signUpBody);
    } else {
      throw new IllegalArgumentException("Required argument \"signUpBody\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SignUpBody getSignUpBody() {
    return (SignUpBody) arguments.get("signUpBody");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("signUpBody")) {
      SignUpBody signUpBody = (SignUpBody) arguments.get("signUpBody");
      // Parcelable is tried first, so a class implementing both interfaces goes through
      // putParcelable. A null value also takes this branch, where Parcelable.class.cast(null)
      // returns null without error.
      if (Parcelable.class.isAssignableFrom(SignUpBody.class) || signUpBody == null) {
        __result.putParcelable("signUpBody", (Parcelable) Parcelable.class.cast(signUpBody));
      } else if (Serializable.class.isAssignableFrom(SignUpBody.class)) {
        __result.putSerializable("signUpBody", (Serializable) Serializable.class.cast(signUpBody));
      } else {
        throw new UnsupportedOperationException(SignUpBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("signUpBody")) {
      SignUpBody signUpBody = (SignUpBody) arguments.get("signUpBody");
      // Uses the same branch order as toBundle, storing the value in the handle under the same
      // key.
      if (Parcelable.class.isAssignableFrom(SignUpBody.class) || signUpBody == null) {
        __result.set("signUpBody", (Parcelable) Parcelable.class.cast(signUpBody));
      } else if (Serializable.class.isAssignableFrom(SignUpBody.class)) {
        __result.set("signUpBody", (Serializable) Serializable.class.cast(signUpBody));
      } else {
        throw new UnsupportedOperationException(SignUpBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    OtpFragmentArgs that = (OtpFragmentArgs) object;
    if (arguments.containsKey("signUpBody") != that.arguments.containsKey("signUpBody")) {
      return false;
    }
    // Equality depends on how SignUpBody defines equals. With only the Object default, two
    // distinct bodies never match.
    if (getSignUpBody() != null ? !getSignUpBody().equals(that.getSignUpBody()) : that.getSignUpBody() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: for a body whose hashCode is h, the result is 31*1 + h = 31 + h.
    result = 31 * result + (getSignUpBody() != null ? getSignUpBody().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OtpFragmentArgs{"
        + "signUpBody=" + getSignUpBody()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Requires a non-null body up front, so a Builder made this way always produces an instance
     * that holds the key.
     */
    public Builder(@NonNull SignUpBody signUpBody) {
      if (signUpBody == null) {
        throw new IllegalArgumentException("Argument \"signUpBody\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("signUpBody", signUpBody);
    }

    public Builder(OtpFragmentArgs original) {
      // Copies the original's map, so setSignUpBody on this Builder never changes the original.
      this.arguments.putAll(original.arguments);
    }

    public OtpFragmentArgs build() {
      // The private map constructor copies the Builder's entries, so later setSignUpBody calls
      // leave the built instance unchanged.
      OtpFragmentArgs result = new OtpFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSignUpBody(@NonNull SignUpBody signUpBody) {
      if (signUpBody == null) {
        throw new IllegalArgumentException("Argument \"signUpBody\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("signUpBody", signUpBody);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SignUpBody getSignUpBody() {
      return (SignUpBody) arguments.get("signUpBody");
    }
  }
}
