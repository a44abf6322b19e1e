/*
 * Creates MoreViewModel instances: get pulls a Repository from the stored provider and passes it
 * to newInstance, which builds a new view model on each call.
 */
package com.example.services.ui.home;

import com.example.services.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<Repository> repositoryProvider;

  public MoreViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MoreViewModel get() {
    // Asks the provider at call time, so whether the Repository is shared depends on the
    // provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new MoreViewModel_Factory(repositoryProvider);
  }

  public static MoreViewModel newInstance(Repository repository) {
    return new MoreViewModel(repository);
  }
}
