/*
 * Zero-argument action that binds a captured callback to a fixed index and passes both on when
 * triggered. Kind 0 selects a template in the business card editor, kind 1 moves to the previous
 * page and any other kind moves to the next page of a discover message block.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.ui.discover.DiscoverMessageBlockKt;

public final class IndexedActionLambda implements x6.a_2 {
    public final int kind;

    public final x6.c_2 callback;
    public final int index;

    /**
     * The argument order is index, kind, callback; swapping index and kind still compiles because
     * both are int.
     */
    public IndexedActionLambda(int index, int kind, x6.c_2 callback) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Object gotoNextPage;
        switch(this.kind) {
            case 0:
                gotoNextPage = EditBusinessCardViewKt.invokeTemplateSelect(this.callback, this.index);
                break;
            case 1:
                gotoNextPage = DiscoverMessageBlockKt.gotoPrevPage(this.callback, this.index);
                break;
            default:
                gotoNextPage = DiscoverMessageBlockKt.gotoNextPage(this.callback, this.index);
                break;
        }
        return gotoNextPage;
    }
}
