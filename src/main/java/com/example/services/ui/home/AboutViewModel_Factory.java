/*
 * Creates AboutViewModel instances: get takes a Repository from the stored provider and passes it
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
public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AboutViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AboutViewModel get() {
    // The provider is queried here rather than in the constructor, so repository scoping stays
    // with the provider.
    return newInstance(repositoryProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new AboutViewModel_Factory(repositoryProvider);
  }

  public static AboutViewModel newInstance(Repository repository) {
    return new AboutViewModel(repository);
  }
}
