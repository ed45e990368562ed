/*
 * Click handler that holds only a navigator. Variant 0 switches the message block to products, and
 * any other value switches it to suppliers.
 */
package com.beldalia.tooclechat.ui.discover;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MessageBlockAction implements Function0 {

    public final int variant;
    public final Function1 navigator;

    public MessageBlockAction(Function1 navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Only 0 is tested, so 1 or an out-of-range number both mean suppliers.
        switch (variant) {
            case 0:
                return DiscoverMessageBlockKt.switchToProducts(navigator);
            default:
                return DiscoverMessageBlockKt.switchToSuppliers(navigator);
        }
    }
}
