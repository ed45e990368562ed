/*
 * Replays a product skeleton composable for one tab. The captured tab and changed value are passed
 * along with the Composer and int given at call time, and variant selects productSkeletonOnce for
 * 0 or productSkeletonAt for anything else.
 */
package com.beldalia.tooclechat.ui.discover;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.viewmodel.DiscoverViewModel;

import kotlin.jvm.functions.Function2;

public final class TabContentLambda implements Function2 {

    public final int variant;
    public final int changed;
    public final DiscoverViewModel.Tab tab;

    public TabContentLambda(DiscoverViewModel.Tab tab, int changed, int variant) {
        this.variant = variant;
        this.tab = tab;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                // Both casts expect a Composer first and a boxed Integer second; other types throw
                // ClassCastException.
                return DiscoverMessageBlockKt.productSkeletonOnce(tab, changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DiscoverMessageBlockKt.productSkeletonAt(tab, changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
