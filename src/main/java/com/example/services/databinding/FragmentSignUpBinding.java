/*
 * Holds typed references to the sign-up screen's views under a ScrollView root. These are name,
 * phone and password input layouts with their edit texts, a CountryCodePicker, a Spinner, the
 * TextViews tvTerms and tvConditions, two buttons, a back TextView and an image. inflate creates
 * the tree from fragment_sign_up and passes its root to bind. bind looks up fourteen child views
 * in declared field order and builds the binding only if every one is found; otherwise it throws,
 * naming the first absent id. The final fields keep these references and no later lookup is done.
 */
package com.example.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.services.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * View binding of layout/fragment_sign_up.xml, in the form the Android build generates.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Private. getRoot returns it typed as ScrollView, the layout's root type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final TextInputEditText nameTextInputEditText;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextInputLayout phoneNumtextInputLayout;

  @NonNull
  public final TextInputEditText phoneNumtextInputEditText;

  /**
   * A Spinner, unlike the other inputs in this binding, which are TextInputEditText views inside
   * TextInputLayouts.
   */
  @NonNull
  public final Spinner governmentSpinner;

  @NonNull
  public final TextInputLayout passtextInputLayout;

  @NonNull
  public final TextInputEditText passtextInputEditText;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final MaterialButton btnsignUp;

  @NonNull
  public final MaterialButton btnLogin;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded.
   */
  private FragmentSignUpBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnBack,
      @NonNull ImageView imageView,
      @NonNull TextInputLayout nameTextInputLayout,
      @NonNull TextInputEditText nameTextInputEditText,
      @NonNull CountryCodePicker countryCodePicker,
      @NonNull TextInputLayout phoneNumtextInputLayout,
      @NonNull TextInputEditText phoneNumtextInputEditText,
      @NonNull Spinner governmentSpinner,
      @NonNull TextInputLayout passtextInputLayout,
      @NonNull TextInputEditText passtextInputEditText,
      @NonNull TextView tvTerms,
      @NonNull TextView tvConditions,
      @NonNull MaterialButton btnsignUp,
      @NonNull MaterialButton btnLogin) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imageView = imageView;
    this.nameTextInputLayout = nameTextInputLayout;
    this.nameTextInputEditText = nameTextInputEditText;
    this.countryCodePicker = countryCodePicker;
    this.phoneNumtextInputLayout = phoneNumtextInputLayout;
    this.phoneNumtextInputEditText = phoneNumtextInputEditText;
    this.governmentSpinner = governmentSpinner;
    this.passtextInputLayout = passtextInputLayout;
    this.passtextInputEditText = passtextInputEditText;
    this.tvTerms = tvTerms;
    this.tvConditions = tvConditions;
    this.btnsignUp = btnsignUp;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching. Pass a parent to the other overload when the root's layout_
    // attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the layout root, not parent, so bind gets the ScrollView it
    // casts below.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      // Added before bind runs, so if bind throws the root stays in parent. A null parent throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; the throw after the block reads it.
    int id;
    // Every lookup that returns null breaks out of this labeled block, skipping the return at its
    // end.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextInputLayout;
      TextInputLayout nameTextInputLayout = rootView.findViewById(id);
      if (nameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nameTextInputEditText;
      TextInputEditText nameTextInputEditText = rootView.findViewById(id);
      if (nameTextInputEditText == null) {
        break missingId;
      }

      // Looked up by countryCode_picker, the id behind the countryCodePicker field.
      id = R.id.countryCode_picker;
      CountryCodePicker countryCodePicker = rootView.findViewById(id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.phoneNumtextInputLayout;
      TextInputLayout phoneNumtextInputLayout = rootView.findViewById(id);
      if (phoneNumtextInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumtextInputEditText;
      TextInputEditText phoneNumtextInputEditText = rootView.findViewById(id);
      if (phoneNumtextInputEditText == null) {
        break missingId;
      }

      id = R.id.governmentSpinner;
      Spinner governmentSpinner = rootView.findViewById(id);
      if (governmentSpinner == null) {
        break missingId;
      }

      id = R.id.passtextInputLayout;
      TextInputLayout passtextInputLayout = rootView.findViewById(id);
      if (passtextInputLayout == null) {
        break missingId;
      }

      id = R.id.passtextInputEditText;
      TextInputEditText passtextInputEditText = rootView.findViewById(id);
      if (passtextInputEditText == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvConditions;
      TextView tvConditions = rootView.findViewById(id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.btnsignUp;
      MaterialButton btnsignUp = rootView.findViewById(id);
      if (btnsignUp == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // Reached only with all fourteen views non-null. The ScrollView cast is the last check and
      // throws ClassCastException for another root type.
      return new FragmentSignUpBinding((ScrollView) rootView, btnBack, imageView,
          nameTextInputLayout, nameTextInputEditText, countryCodePicker, phoneNumtextInputLayout,
          phoneNumtextInputEditText, governmentSpinner, passtextInputLayout, passtextInputEditText,
          tvTerms, tvConditions, btnsignUp, btnLogin);
    }
    // For example, if governmentSpinner is missing, the seven lookups before it pass and id holds
    // R.id.governmentSpinner. The message then names that id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
