/*
 * Supplies Repository instances to the dependency graph. Each get() call pulls an ApiService from
 * the injected provider and passes it to AppModule.INSTANCE.provideRepository, so both run again
 * on every call.
 */
package com.example.services.di;

import com.example.services.api.ApiService;
import com.example.services.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideRepositoryFactory implements Factory<Repository> {
  private final Provider<ApiService> apiServiceProvider;

  public AppModule_ProvideRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Repository get() {
    return provideRepository(apiServiceProvider.get());
  }

  public static AppModule_ProvideRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new AppModule_ProvideRepositoryFactory(apiServiceProvider);
  }

  // The module's result goes through checkNotNullFromProvides, so a null Repository fails here
  // instead of reaching consumers.
  public static Repository provideRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRepository(apiService));
  }
}
