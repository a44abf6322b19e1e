/*
 * Binds fragment_otp_forget_pass, whose fields have the same types as those of fragment_otp but
 * with the OtpTextView under the id otpeditText. inflate creates the tree and passes its root to
 * bind. bind fetches the six child views one by one and hands them to the private constructor, or
 * throws for the first id it cannot find.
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
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * View binding of layout/fragment_otp_forget_pass.xml, in the form the Android build generates.
 */
public final class FragmentOtpForgetPassBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final OtpTextView otpeditText;

  @NonNull
  public final TextView resendtv;

  @NonNull
  public final TextView tTimer;

  private FragmentOtpForgetPassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack,
      @NonNull ImageView imageView3,
      @NonNull TextView textView12,
      @NonNull OtpTextView otpeditText,
      @NonNull TextView resendtv,
      @NonNull TextView tTimer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imageView3 = imageView3;
    this.textView12 = textView12;
    this.otpeditText = otpeditText;
    this.resendtv = resendtv;
    this.tTimer = tTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind needs. The
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_otp_forget_pass, parent, false);
    if (attachToParent) {
      // This is done before bind, so the root is in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpForgetPassBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. Control cannot fall off its end, because the
    // block finishes with a return.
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

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.otpeditText;
      OtpTextView otpeditText = rootView.findViewById(id);
      if (otpeditText == null) {
        break missingId;
      }

      id = R.id.resendtv;
      TextView resendtv = rootView.findViewById(id);
      if (resendtv == null) {
        break missingId;
      }

      id = R.id.tTimer;
      TextView tTimer = rootView.findViewById(id);
      if (tTimer == null) {
        break missingId;
      }

      return new FragmentOtpForgetPassBinding((LinearLayout) rootView, btnBack, imageView3,
          textView12, otpeditText, resendtv, tTimer);
    }
    // For example, if only tTimer is absent, five lookups succeed, id is left at R.id.tTimer, and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
