/*
 * Sends one incoming value to a ChatKt handler together with the captured chat view model.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.model.InstantMessage;
import com.beldalia.tooclechat.viewmodel.ChatViewModel;

public final class ChatCallbackRouter
implements x6.c_2 {
    public final int $id;
    public final ChatViewModel $viewModel;

    public ChatCallbackRouter(ChatViewModel chatViewModel, int id) {
        this.$id = id;
        this.$viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        // Id 0 expects an InstantMessage; every other id expects a String and goes to
        // chatScreenTextHandler.
        return switch (this.$id) {
            case 0 -> ChatKt.chatScreenImpl$handleMessage(this.$viewModel, (InstantMessage) argument);
            default -> ChatKt.chatScreenTextHandler(this.$viewModel, (String) argument);
        };
    }
}
