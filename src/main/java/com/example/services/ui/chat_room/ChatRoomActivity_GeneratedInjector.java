/*
 * Declares the hook a dependency component calls to fill a ChatRoomActivity's injected members.
 */
package com.example.services.ui.chat_room;

public interface ChatRoomActivity_GeneratedInjector {
  void injectChatRoomActivity(ChatRoomActivity chatRoomActivity);
}
