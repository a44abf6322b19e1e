/*
 * Wraps the already inflated home page view tree. The constructor casts the root and looks up
 * three child views by id, failing on the first one that is absent. The ViewDataBinding overrides
 * report that there is nothing to observe, set or re-bind.
 */
package com.example.services.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.example.services.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of layout/activity_home_page.xml for DataBindingUtil.setContentView, which gets it from
 * androidx.databinding.DataBinderMapperImpl. The layout has no variables or expressions, so the
 * binding members are no-ops.
 */
public class ActivityHomePageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout homePageRootLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityHomePageBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The third argument is the count of observable local fields. It is zero here, so
    // onFieldChange has no field to handle.
    super(bindingComponent, root, 0);
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    this.homePageRootLayout = (ConstraintLayout) root;
    // Lookups run in this order, so when several views are missing the error names the first
    // absent one in this sequence.
    this.fragmentContainerView = required(root, R.id.fragmentContainerView);
    this.bottomNavigationView = required(root, R.id.bottomNavigationView);
    this.progressBar = required(root, R.id.progressBar);
  }

  /**
   * Returns the view with this id from root's tree. On null it throws with the id's full resource
   * name, in package:id/entry form, rather than leaving null in a NonNull field.
   */
  private static <T extends View> T required(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
