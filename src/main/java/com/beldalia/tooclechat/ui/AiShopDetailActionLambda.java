/*
 * Zero-argument action that pairs a captured callback with one AiShopDetail and hands both to the
 * AI shop detail screen: kind 0 opens the display target, and any other kind opens the target URL.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.model.AiShopDetail;

public final class AiShopDetailActionLambda implements x6.a_2 {
    public final int kind;

    public final x6.c_2 callback;
    public final AiShopDetail detail;

    public AiShopDetailActionLambda(x6.c_2 callback, AiShopDetail detail, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.detail = detail;
    }

    @Override
    public final Object invoke() {
        Object openTargetUrl;
        switch(this.kind) {
            case 0:
                // Each call reads the same final fields, so repeated triggers act on the detail
                // captured at construction.
                openTargetUrl = AiShopDetailScreenKt.openDisplayTarget(this.callback, this.detail);
                break;
            default:
                openTargetUrl = AiShopDetailScreenKt.openTargetUrl(this.callback, this.detail);
                break;
        }
        return openTargetUrl;
    }
}
