/*
 * Click handler for one supplier that keeps the navigator and the supplier. On invoke it passes
 * both to the message-block code, which starts a chat for variant 0 and an inquiry for any other
 * value.
 */
package com.beldalia.tooclechat.ui.discover;

import com.beldalia.tooclechat.model.DiscoverSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SupplierAction implements Function0 {

    public final int variant;
    public final Function1 navigator;
    public final DiscoverSupplier supplier;

    public SupplierAction(Function1 navigator, DiscoverSupplier supplier, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return DiscoverMessageBlockKt.chatWithSupplier(navigator, supplier);
            default:
                return DiscoverMessageBlockKt.inquireSupplier(navigator, supplier);
        }
    }
}
