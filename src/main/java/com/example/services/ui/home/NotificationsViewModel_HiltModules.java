package com.example.services.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the Hilt modules that register NotificationsViewModel; it is never instantiated.
 */
public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keyed by the fully qualified class name, so a lookup by that string returns this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.example.services.ui.home.NotificationsViewModel")
    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string must match the map key above exactly.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.example.services.ui.home.NotificationsViewModel";
    }
  }
}
