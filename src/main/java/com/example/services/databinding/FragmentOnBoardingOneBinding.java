/*
 * Binds fragment_on_boarding_one, whose root is a FrameLayout with no child views looked up, so
 * bind only checks and casts the root. inflate builds the tree and hands its root to bind.
 */
package com.example.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.services.R;

/**
 * View binding of layout/fragment_on_boarding_one.xml, in the form the Android build generates.
 */
public final class FragmentOnBoardingOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOnBoardingOneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_boarding_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingOneBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is where a null root becomes an
    // exception carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than FrameLayout throws ClassCastException here.
    return new FragmentOnBoardingOneBinding((FrameLayout) rootView);
  }
}
