/*
 * Creates TermsViewModel instances for Dagger. get pulls a Repository from the provider on every
 * call and passes it to newInstance, so each call returns a new view-model. create and newInstance
 * build the factory or the view-model directly.
 */
package com.example.services.ui.auth;

import com.example.services.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsViewModel_Factory implements Factory<TermsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TermsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TermsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TermsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new TermsViewModel_Factory(repositoryProvider);
  }

  public static TermsViewModel newInstance(Repository repository) {
    return new TermsViewModel(repository);
  }
}
