/*
 * Declares the hook a dependency component calls to fill a HomePageActivity's injected members.
 */
package com.example.services.ui.home;

public interface HomePageActivity_GeneratedInjector {
  void injectHomePageActivity(HomePageActivity homePageActivity);
}
