/*
 * Declares the hook a dependency component calls to fill a NotificationsFragment's injected
 * members.
 */
package com.example.services.ui.home;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
