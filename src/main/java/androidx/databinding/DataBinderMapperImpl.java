package androidx.databinding;

import android.view.View;

import com.example.services.R;
import com.example.services.databinding.ActivityHomePageBinding;
import com.example.services.databinding.ActivityOnBoardingBinding;
import com.example.services.databinding.ActivitySplachBinding;

/**
 * The mapper DataBindingUtil instantiates by this name: it hands back the binding of each layout
 * loaded through DataBindingUtil.setContentView (splash, onboarding, home page) and nothing else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_splach) {
      return new ActivitySplachBinding(component, view);
    } else if (layoutId == R.layout.activity_on_boarding) {
      return new ActivityOnBoardingBinding(component, view);
    } else if (layoutId == R.layout.activity_home_page) {
      return new ActivityHomePageBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
