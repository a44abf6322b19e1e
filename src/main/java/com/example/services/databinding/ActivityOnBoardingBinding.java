/*
 * Wraps the inflated onboarding view tree. The constructor casts the root to LinearLayout and
 * fetches six child views, among them a ViewPager2, a CircleIndicator3 and two MaterialButtons,
 * through required, which stops at the first absent id. The ViewDataBinding overrides have no
 * variables or observed fields to act on.
 */
package com.example.services.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.example.services.R;
import com.google.android.material.button.MaterialButton;
import me.relex.circleindicator.CircleIndicator3;

/**
 * Binding of layout/activity_on_boarding.xml for DataBindingUtil.setContentView, which gets it from
 * androidx.databinding.DataBinderMapperImpl. The layout has no variables or expressions, so the
 * binding members are no-ops.
 */
public class ActivityOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPagerOne;

  @NonNull
  public final CircleIndicator3 indicator1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final MaterialButton nextImgV;

  @NonNull
  public final MaterialButton startImgV;

  public ActivityOnBoardingBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Passes zero observable local fields, which is why onFieldChange can simply return false.
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) root;
    // The id view_pager_one is exposed as viewPagerOne. Lookups go in field order, so with
    // indicator1 and skipTv both absent the message names indicator1.
    this.viewPagerOne = required(root, R.id.view_pager_one);
    this.indicator1 = required(root, R.id.indicator1);
    this.textView2 = required(root, R.id.textView2);
    this.skipTv = required(root, R.id.skipTv);
    this.nextImgV = required(root, R.id.nextImgV);
    this.startImgV = required(root, R.id.startImgV);
  }

  /**
   * The generic return lets each field be assigned without a cast. A view of another type under
   * that id fails with ClassCastException at the assignment.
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
    // False tells the caller that variableId is not a variable of this layout, which declares
    // none.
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
