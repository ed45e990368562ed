/*
 * Packages a Context and a Discover product so one class can supply the three no-argument product
 * actions of the Discover screen. Kind 0 calls the company, kind 1 opens the product inquiry, and
 * any other value opens the product URL. Each call passes both captured values unchanged and
 * returns the helper's result.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import com.beldalia.tooclechat.model.DiscoverProductItem;

/**
 * Zero-argument callback that forwards the captured context and product to the Discover screen
 * helper selected by {@code kind}.
 */
public final class ProductActionDispatcher implements functions.NullaryLambda {

    /**
     * Selects which extracted helper function this dispatcher delegates to.
     */
    public final int kind;

    /**
     * First captured value passed to the dispatched helper.
     */
    public final Context context;

    /**
     * Second captured value passed to the dispatched helper.
     */
    public final DiscoverProductItem product;

    /**
     * No casts are needed later because the fields are typed. A null context or product is stored
     * as is and reaches the helper unchanged.
     */
    public ProductActionDispatcher(Context context, DiscoverProductItem product,
                                   int kind) {
        this.kind = kind;
        this.context = context;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return DiscoverScreenKt.callCompany(context, product);
            case 1:
                return DiscoverScreenKt.openProductInquiry(context, product);
            case 2:
            // Kind 2 and every value outside 0 to 1 open the product URL.
            default:
                return DiscoverScreenKt.openProductUrl(context, product);
        }
    }
}
