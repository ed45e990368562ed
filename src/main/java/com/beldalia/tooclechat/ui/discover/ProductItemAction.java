/*
 * Holds a navigator function and a product item so a click can be handled later with no arguments.
 * The variant routes invoke to opening the detail from the cards, opening it from the message
 * block, chatting about the product, or sending an inquiry.
 */
package com.beldalia.tooclechat.ui.discover;

import com.beldalia.tooclechat.model.DiscoverProductItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductItemAction implements Function0 {

    public final int variant;
    public final Function1 navigator;
    public final DiscoverProductItem item;

    public ProductItemAction(Function1 navigator, DiscoverProductItem item, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Variant 3 and any value that is not 0, 1 or 2 all go to inquireProduct.
        switch (variant) {
            case 0:
                return DiscoverCardsKt.invokeOpenDetail(navigator, item);
            case 1:
                return DiscoverMessageBlockKt.openProductDetail(navigator, item);
            case 2:
                return DiscoverMessageBlockKt.chatAboutProduct(navigator, item);
            default:
                return DiscoverMessageBlockKt.inquireProduct(navigator, item);
        }
    }
}
