/*
 * Wraps the terms-and-conditions layout's views as typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up each required child by ID and builds the
 * binding, failing at once when any child is absent. getRoot returns the LinearLayout that the
 * fields sit under.
 */
package com.example.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.services.R;

/**
 * View binding of layout/fragment_terms_conditions.xml, in the form the Android build generates.
 */
public final class FragmentTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termsConditionBackImg;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView termsConditionsTextTv;

  private FragmentTermsConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView termsConditionBackImg,
      @NonNull ProgressBar progressBar2,
      @NonNull TextView termsConditionsTextTv) {
    this.rootView = rootView;
    this.termsConditionBackImg = termsConditionBackImg;
    this.progressBar2 = progressBar2;
    this.termsConditionsTextTv = termsConditionsTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand, while parent still supplies the
    // layout params. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id names the view that was missing.
    // The first absent view stops the search.
    missingId: {
      id = R.id.termsConditionBackImg;
      TextView termsConditionBackImg = rootView.findViewById(id);
      if (termsConditionBackImg == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.termsConditionsTextTv;
      TextView termsConditionsTextTv = rootView.findViewById(id);
      if (termsConditionsTextTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTermsConditionsBinding((LinearLayout) rootView, termsConditionBackImg,
          progressBar2, termsConditionsTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
