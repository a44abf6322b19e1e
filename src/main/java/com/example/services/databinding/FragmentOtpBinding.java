/*
 * Holds typed references to the views of fragment_otp, including an OtpTextView under etCode and
 * the TextViews resendtv and tTimer. inflate creates the tree and defers to bind. bind looks up
 * six child views in field order and builds the binding only when all of them are present. A
 * missing view ends bind with a NullPointerException naming that view's id.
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
 * View binding of layout/fragment_otp.xml, in the form the Android build generates.
 */
public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final OtpTextView etCode;

  @NonNull
  public final TextView resendtv;

  @NonNull
  public final TextView tTimer;

  private FragmentOtpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack,
      @NonNull ImageView imageView3,
      @NonNull TextView textView12,
      @NonNull OtpTextView etCode,
      @NonNull TextView resendtv,
      @NonNull TextView tTimer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imageView3 = imageView3;
    this.textView12 = textView12;
    this.etCode = etCode;
    this.resendtv = resendtv;
    this.tTimer = tTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes get no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflating with false, so inflate never returns the
      // parent in place of the layout root. A null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it matches the view whose absence triggers the break.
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

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.etCode;
      OtpTextView etCode = rootView.findViewById(id);
      if (etCode == null) {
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

      // The LinearLayout cast comes only after all six views are found, so a wrong root type shows
      // up as ClassCastException rather than as a missing-id error.
      return new FragmentOtpBinding((LinearLayout) rootView, btnBack, imageView3, textView12,
          etCode, resendtv, tTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
