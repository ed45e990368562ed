/*
 * Captures an icon resource, a title, a click callback and changed flags, and on invoke passes
 * them with the Composer to either the discover menu item or the tag list menu item. Both calls
 * use the same argument order, so the two branches differ only in the function they call.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import x6.a_2;
import x6.e_2;

/** Menu item content for the discover and tag list screens; {@code variant} picks the target. */
public final class DiscoverOrTagListContent implements e_2 {

    /**
     * Supplied last in the constructor: 0 selects the discover item and any other value selects
     * the tag list item.
     */
    public final int variant;

    public final int iconRes;

    public final String title;

    public final a_2 onClick;

    /**
     * Flags from the enclosing composition, passed as their own argument next to the changed value
     * supplied at invoke time, and never read here.
     */
    public final int changedFlags;

    public DiscoverOrTagListContent(int iconRes, String title, a_2 onClick, int changedFlags, int variant) {
        this.variant = variant;
        this.iconRes = iconRes;
        this.title = title;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                a_2 onClick = this.onClick;
                int changedFlags = this.changedFlags;
                return DiscoverScreenKt.discoverMenuItem(this.iconRes, this.title, onClick, changedFlags, composer, changed);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                a_2 onClick = this.onClick;
                int changedFlags = this.changedFlags;
                return TagListScreenKt.tagListMenuItem(this.iconRes, this.title, onClick, changedFlags, composer, changed);
            }
        }
    }
}
