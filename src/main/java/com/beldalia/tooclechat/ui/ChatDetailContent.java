/*
 * Defers either the message list or the input bar of the chat detail screen; both are drawn from
 * the same view model, passed with the Composer and changed flags.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.viewmodel.ChatDetailViewModel;

import x6.e_2;

/** Composable content of the chat detail screen; {@code variant} picks the part. */
public final class ChatDetailContent implements e_2 {

    /**
     * 0 selects the message list; any other value selects the input bar.
     */
    public final int variant;

    public final ChatDetailViewModel viewModel;

    public ChatDetailContent(ChatDetailViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                return ChatDetailScreenKt.chatMessageList(this.viewModel, composer, changed);
            default:
                return ChatDetailScreenKt.chatInputBar(this.viewModel, composer, changed);
        }
    }
}
