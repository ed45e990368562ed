/*
 * Turns a single Boolean argument into a call on a chat detail screen function, using a captured
 * ChatDetailViewModel; kind 0 routes to onPinChanged and every other kind to onBlockChanged.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.viewmodel.ChatDetailViewModel;

public final class ChatDetailBoolLambda implements x6.c_2 {
    public final int kind;

    public final ChatDetailViewModel viewModel;

    public ChatDetailBoolLambda(ChatDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        Object invoke;
        switch (this.kind) {
            case 0:
                // p1 is unboxed, so a null argument throws NullPointerException.
                invoke = ChatDetailScreenKt.onPinChanged(this.viewModel, ((Boolean) p1).booleanValue());
                break;
            default:
                invoke = ChatDetailScreenKt.onBlockChanged(this.viewModel, ((Boolean) p1).booleanValue());
                break;
        }
        return invoke;
    }
}
