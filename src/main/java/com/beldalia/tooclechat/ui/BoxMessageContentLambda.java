/*
 * Captures a box scope, a message, a cancel flag, a cancel callback and an int. On invoke it
 * passes all five, plus the composer and unboxed int, to one of three ChatKt functions chosen by
 * variant.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.model.InstantMessage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoxMessageContentLambda implements Function2 {

    public final int variant;

    public final BoxScope boxScope;

    public final InstantMessage message;

    public final boolean canCancel;

    public final Function1 onCancel;

    public final int changed;

    /**
     * The fifth parameter is stored as changed and the sixth as variant; for example variant 1
     * calls recomposeMessageBubble.
     */
    public BoxMessageContentLambda(BoxScope boxScope, InstantMessage message, boolean canCancel, Function1 onCancel, int i, int i2) {
        this.variant = i2;
        this.boxScope = boxScope;
        this.message = message;
        this.canCancel = canCancel;
        this.onCancel = onCancel;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Variant 0 shows the send state indicator, 1 the message bubble, and any other value the
        // message overlay; all three get the same captured inputs.
        switch (this.variant) {
            case 0: return ChatKt.showSendStateIndicator(this.boxScope, this.message, this.canCancel, this.onCancel, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1: return ChatKt.recomposeMessageBubble(this.boxScope, this.message, this.canCancel, this.onCancel, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default: return ChatKt.recomposeMessageOverlay(this.boxScope, this.message, this.canCancel, this.onCancel, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
