package com.example.services;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global action of orders_nav_graph: from any of its destinations to chat_nav_graph, with no
 * arguments.
 */
public class OrdersNavGraphDirections {
  private OrdersNavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalChatNavGraph2() {
    return new ActionOnlyNavDirections(R.id.action_global_chat_nav_graph2);
  }
}
