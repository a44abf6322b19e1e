/*
 * Creates ChatRoomViewModel instances for the dependency graph: get asks the stored provider for a
 * Repository and passes it to newInstance. A new view model is built on every call.
 */
package com.example.services.ui.chat_room;

import com.example.services.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatRoomViewModel_Factory implements Factory<ChatRoomViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ChatRoomViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatRoomViewModel get() {
    // The Repository is fetched at call time rather than at construction, so the provider's own
    // scoping decides whether instances are shared.
    return newInstance(repositoryProvider.get());
  }

  public static ChatRoomViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ChatRoomViewModel_Factory(repositoryProvider);
  }

  public static ChatRoomViewModel newInstance(Repository repository) {
    return new ChatRoomViewModel(repository);
  }
}
