/*
 * Pairs a ChatDetailViewModel with a MutableState and turns three chat-detail actions into
 * no-argument callbacks. The constructor's int picks the action: 0 calls confirmDeleteFriend, 1
 * calls closeSearchResults, and any other value calls closeSearch. Each receives the view model
 * first and the state second.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;

import com.beldalia.tooclechat.viewmodel.ChatDetailViewModel;

import kotlin.jvm.functions.Function0;

public final class ChatDetailStateCallback implements Function0 {
    public final int $r8$classId;
    public final MutableState $menuExpanded;
    public final ChatDetailViewModel $viewModel;

    public ChatDetailStateCallback(ChatDetailViewModel chatDetailViewModel, MutableState mutableState, int i2) {
        this.$r8$classId = i2;
        this.$viewModel = chatDetailViewModel;
        this.$menuExpanded = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return ChatDetailScreenKt.confirmDeleteFriend(this.$viewModel, this.$menuExpanded);
            case 1:
                return ChatDetailScreenKt.closeSearchResults(this.$viewModel, this.$menuExpanded);
            default:
                return ChatDetailScreenKt.closeSearch(this.$viewModel, this.$menuExpanded);
        }
    }
}
