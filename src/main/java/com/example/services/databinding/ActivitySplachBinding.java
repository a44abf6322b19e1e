/*
 * Wraps the inflated splash view, whose root is a LinearLayout with no child looked up. Every data
 * binding hook here is empty or returns false, because the layout declares no variables or
 * expressions.
 */
package com.example.services.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.services.R;

/**
 * Binding of layout/activity_splach.xml for DataBindingUtil.setContentView, which gets it from
 * androidx.databinding.DataBinderMapperImpl. The layout has no variables or expressions, so the
 * binding members are no-ops.
 */
public class ActivitySplachBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public ActivitySplachBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Throws ClassCastException if the root of activity_splach is some other view type.
    this.rootLayout = (LinearLayout) root;
  }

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
    // With no expressions, no work is ever queued, so this reports nothing pending.
    return false;
  }
}
