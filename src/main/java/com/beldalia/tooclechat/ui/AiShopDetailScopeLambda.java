/*
 * Single-argument link handler bound to a BoxScope and a Context. invoke treats its argument as a
 * String and passes all three to openLink for kind 0, or to openLinkAction for any other kind.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;

public final class AiShopDetailScopeLambda implements x6.c_2 {
    public final int kind;

    public final BoxScope scope;
    public final Context context;

    public AiShopDetailScopeLambda(BoxScope scope, Context context, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1) {
        Object openLink;
        switch (this.kind) {
            case 0:
                openLink = AiShopDetailScreenKt.openLink(this.scope, this.context, (String) p1);
                break;
            default:
                openLink = AiShopDetailScreenKt.openLinkAction(this.scope, this.context, (String) p1);
                break;
        }
        return openLink;
    }
}
