/*
 * Calls one of three ChatKt actions on the stored ChatViewModel when invoked with no arguments:
 * variant 0 runs the primary action, 1 the secondary action, and any other number the close
 * action.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.viewmodel.ChatViewModel;

import x6.a_2;

public final class ChatViewModelAction implements a_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final ChatViewModel viewModel;

  public ChatViewModelAction(ChatViewModel chatViewModel, int i) {
    this.variant = i;
    this.viewModel = chatViewModel;
  }

  @Override()
  public final Object invoke() {
    int i = this.variant;
    ChatViewModel chatViewModel = this.viewModel;
    switch (i) {
      case 0:
        return ChatKt.onChatPrimaryAction(chatViewModel);
      case 1:
        return ChatKt.onChatSecondaryAction(chatViewModel);
      default:
        return ChatKt.onChatCloseAction(chatViewModel);
    }
  }
}
