/*
 * Declares the method that injects dependencies into an OrdersFragment.
 */
package com.example.services.ui.home;

public interface OrdersFragment_GeneratedInjector {
  void injectOrdersFragment(OrdersFragment ordersFragment);
}
