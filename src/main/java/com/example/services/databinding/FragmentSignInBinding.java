/*
 * Holds typed references to the sign-in screen's views under a ScrollView root: a back TextView,
 * an image, a CountryCodePicker, phone and password input layouts with their edit texts, the
 * TextView tvForgetPass and two buttons. Both inflate overloads build the tree from
 * fragment_sign_in and end in bind. bind looks up ten child views in field order, and the first
 * absent one ends the call with a NullPointerException naming its id. A returned binding therefore
 * has no null fields.
 */
package com.example.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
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
 * View binding of layout/fragment_sign_in.xml, in the form the Android build generates.
 */
public final class FragmentSignInBinding implements ViewBinding {
  /**
   * The root is a ScrollView, unlike the LinearLayout roots of the OTP and password layouts, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextInputLayout phoneNumtextInputLayout;

  @NonNull
  public final TextInputEditText phoneNumtextInputEditText;

  @NonNull
  public final TextInputLayout passtextInputLayout;

  @NonNull
  public final TextInputEditText passtextInputEditText;

  @NonNull
  public final TextView tvForgetPass;

  /**
   * Found under R.id.login_btn. registerBtn likewise comes from register_btn, so these ids and
   * field names differ in form.
   */
  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final MaterialButton registerBtn;

  private FragmentSignInBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnBack,
      @NonNull ImageView imageView,
      @NonNull CountryCodePicker countryCodePicker,
      @NonNull TextInputLayout phoneNumtextInputLayout,
      @NonNull TextInputEditText phoneNumtextInputEditText,
      @NonNull TextInputLayout passtextInputLayout,
      @NonNull TextInputEditText passtextInputEditText,
      @NonNull TextView tvForgetPass,
      @NonNull MaterialButton loginBtn,
      @NonNull MaterialButton registerBtn) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imageView = imageView;
    this.countryCodePicker = countryCodePicker;
    this.phoneNumtextInputLayout = phoneNumtextInputLayout;
    this.phoneNumtextInputEditText = phoneNumtextInputEditText;
    this.passtextInputLayout = passtextInputLayout;
    this.passtextInputEditText = passtextInputEditText;
    this.tvForgetPass = tvForgetPass;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes yield no LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // A null parent with attachToParent true throws here, before any view lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it names the missing view.
    int id;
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

      // The id is countryCode_picker although the field is countryCodePicker.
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

      id = R.id.tvForgetPass;
      TextView tvForgetPass = rootView.findViewById(id);
      if (tvForgetPass == null) {
        break missingId;
      }

      id = R.id.login_btn;
      MaterialButton loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.register_btn;
      MaterialButton registerBtn = rootView.findViewById(id);
      if (registerBtn == null) {
        break missingId;
      }

      // All ten views were found. The ScrollView cast is checked only now, so a root of another
      // type fails here with ClassCastException.
      return new FragmentSignInBinding((ScrollView) rootView, btnBack, imageView, countryCodePicker,
          phoneNumtextInputLayout, phoneNumtextInputEditText, passtextInputLayout,
          passtextInputEditText, tvForgetPass, loginBtn, registerBtn);
    }
    // For example, if the first nine lookups succeed and register_btn is missing, id holds
    // R.id.register_btn and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
