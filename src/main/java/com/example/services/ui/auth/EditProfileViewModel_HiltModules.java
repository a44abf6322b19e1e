/*
 * Registers EditProfileViewModel through two modules that share one string key, its fully
 * qualified class name. BindsModule, installed in ViewModelComponent, puts the view model into a
 * ViewModel map under that key. KeyModule, installed in ActivityRetainedComponent, adds the same
 * string to the key set, so the two strings must stay identical for the entries to pair up.
 */
package com.example.services.ui.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EditProfileViewModel_HiltModules {
  // Private constructor, because the class only groups the two nested modules.
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.services.ui.auth.EditProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EditProfileViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.example.services.ui.auth.EditProfileViewModel";
    }
  }
}
