/*
 * Holds one message view model and on a no-argument invoke passes it to the first message action
 * when kind is 0, or to the second for any other kind.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.viewmodel.MessageViewModel;

public final class MessageViewModelActionLambda implements x6.a_2 {
    public final int kind;
    public final MessageViewModel model;

    public MessageViewModelActionLambda(MessageViewModel messageViewModel, int kind) {
        this.kind = kind;
        this.model = messageViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MessageViewKt.messageViewModelActionFirst(this.model);
            default:
                return MessageViewKt.messageViewModelActionSecond(this.model);
        }
    }
}
