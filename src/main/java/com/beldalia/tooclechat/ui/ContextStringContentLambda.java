/*
 * Captures a Context and, on invoke, passes it with the incoming String, the composer and the
 * unboxed int to ChatKt.recomposeChatText for variant 0, or to MessageViewKt.recomposeMessageText
 * for any other variant.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ContextStringContentLambda implements Function3 {
    public final int variant;

    public final Context args0;

    public ContextStringContentLambda(Context context, int i) {
        this.variant = i;
        this.args0 = context;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: return ChatKt.recomposeChatText(this.args0, (String) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default: return MessageViewKt.recomposeMessageText(this.args0, (String) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
