/*
 * Forwards one incoming Uri or ReceivedFile to one of five ChatKt handlers, always passing the
 * chat view model and the pending-attachment state captured at construction ahead of it.
 */
package com.beldalia.tooclechat.ui;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.beldalia.tooclechat.viewmodel.ChatViewModel;
import com.beldalia.tooclechat.viewmodel.ReceivedFile;

public final class UriCallbackRouter
implements x6.c_2 {
    public final int $id;
    public final MutableState $pendingAttach;
    public final ChatViewModel $viewModel;

    public UriCallbackRouter(ChatViewModel chatViewModel, MutableState mutableState, int id) {
        this.$id = id;
        this.$viewModel = chatViewModel;
        this.$pendingAttach = mutableState;
    }

    @Override
    public final Object invoke(Object argument) {
        // Only id 3 expects a ReceivedFile; the others cast the argument to Uri. Ids other than 0
        // to 3 go to handleUriSelection.
        return switch (this.$id) {
            case 0 -> ChatKt.chatScreenUriPicked(this.$viewModel, this.$pendingAttach, (Uri) argument);
            case 1 -> ChatKt.chatScreenUriSelect(this.$viewModel, this.$pendingAttach, (Uri) argument);
            case 2 -> ChatKt.chatScreenUriHandler(this.$viewModel, this.$pendingAttach, (Uri) argument);
            case 3 -> ChatKt.chatScreenFileHandler(this.$viewModel, this.$pendingAttach, (ReceivedFile) argument);
            default -> ChatKt.handleUriSelection(this.$viewModel, this.$pendingAttach, (Uri) argument);
        };
    }
}
