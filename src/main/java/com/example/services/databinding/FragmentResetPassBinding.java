/*
 * Holds typed references to the views of the reset-password screen: a back TextView, an image, a
 * CountryCodePicker, a phone input layout with its edit text, and a next button. Both inflate
 * overloads create the tree from fragment_reset_pass and go through bind, which is also the entry
 * point for an already inflated root. bind looks up the six children in a fixed order and throws
 * for the first one missing, so a constructed binding never holds a null view.
 */
package com.example.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * View binding of layout/fragment_reset_pass.xml, in the form the Android build generates.
 */
public final class FragmentResetPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView imageView3;

  /**
   * Bound from the id countryCode_picker. The field name drops the underscore, so searching
   * layouts for countryCodePicker will not find it.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextInputLayout phoneNumtextInputLayout;

  @NonNull
  public final TextInputEditText phoneNumtextInputEditText;

  @NonNull
  public final MaterialButton btnNext;

  private FragmentResetPassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack,
      @NonNull ImageView imageView3,
      @NonNull CountryCodePicker countryCodePicker,
      @NonNull TextInputLayout phoneNumtextInputLayout,
      @NonNull TextInputEditText phoneNumtextInputEditText,
      @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imageView3 = imageView3;
    this.countryCodePicker = countryCodePicker;
    this.phoneNumtextInputLayout = phoneNumtextInputLayout;
    this.phoneNumtextInputEditText = phoneNumtextInputEditText;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which is what bind and its
    // LinearLayout cast expect.
    View root = inflater.inflate(R.layout.fragment_reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPassBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the throw after the block can report it.
    int id;
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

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

      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentResetPassBinding((LinearLayout) rootView, btnBack, imageView3,
          countryCodePicker, phoneNumtextInputLayout, phoneNumtextInputEditText, btnNext);
    }
    // For instance, with countryCode_picker absent, the two earlier lookups pass and id stays
    // R.id.countryCode_picker. That name, in package:id/entry form, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
