/*
 * Holds typed references to the views of the new-password screen: a back TextView, an image, two
 * password input layouts with their edit texts, and a next button. inflate builds the view tree
 * from fragment_new_pass and passes its root to bind. bind checks that all seven child views exist
 * before the private constructor stores them. A caller that already has the inflated root can call
 * bind directly.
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

/**
 * View binding of layout/fragment_new_pass.xml, in the form the Android build generates.
 */
public final class FragmentNewPassBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextInputLayout passtextInputLayout;

  @NonNull
  public final TextInputEditText passtextInputEditText;

  @NonNull
  public final TextInputLayout confirmPasstextInputLayout;

  @NonNull
  public final TextInputEditText confirmPasstextInputEditText;

  @NonNull
  public final MaterialButton btnNext;

  private FragmentNewPassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack,
      @NonNull ImageView imageView3,
      @NonNull TextInputLayout passtextInputLayout,
      @NonNull TextInputEditText passtextInputEditText,
      @NonNull TextInputLayout confirmPasstextInputLayout,
      @NonNull TextInputEditText confirmPasstextInputEditText,
      @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imageView3 = imageView3;
    this.passtextInputLayout = passtextInputLayout;
    this.passtextInputEditText = passtextInputEditText;
    this.confirmPasstextInputLayout = confirmPasstextInputLayout;
    this.confirmPasstextInputEditText = confirmPasstextInputEditText;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. Use the
    // three-argument form when the root will sit in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is done by hand
    // below, and false here makes the call return the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_new_pass, parent, false);
    if (attachToParent) {
      // Runs before bind, so a bind failure leaves the view already added to parent. A null parent
      // with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPassBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so when a lookup fails the throw after the block can name exactly
    // that view.
    int id;
    // Any break jumps past the constructor call to the throw below. Reaching the return means all
    // seven lookups succeeded.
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

      id = R.id.confirmPasstextInputLayout;
      TextInputLayout confirmPasstextInputLayout = rootView.findViewById(id);
      if (confirmPasstextInputLayout == null) {
        break missingId;
      }

      id = R.id.confirmPasstextInputEditText;
      TextInputEditText confirmPasstextInputEditText = rootView.findViewById(id);
      if (confirmPasstextInputEditText == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      return new FragmentNewPassBinding((LinearLayout) rootView, btnBack, imageView3,
          passtextInputLayout, passtextInputEditText, confirmPasstextInputLayout,
          confirmPasstextInputEditText, btnNext);
    }
    // For example, if btnBack and imageView3 are found but passtextInputLayout is not, id still
    // holds R.id.passtextInputLayout. The message then ends with its resource name in
    // package:id/passtextInputLayout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
