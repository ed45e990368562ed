/*
 * Holds two booleans, a flag word and one more object whose type depends on the constructor, and
 * renders one of two composables on invoke. The constructor ending in flags stores a click
 * callback and sets kind 0 for the scan screen's album entry. The constructor starting with flags
 * stores a string and sets kind 1 for the AI bubble of a discover message block.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.ui.discover.DiscoverMessageBlockKt;

public final class BooleanContentLambda implements x6.e_2 {
    public final int kind;
    public final boolean expanded;
    public final boolean enabled;
    public final int flags;
    public final Object text;

    public BooleanContentLambda(boolean expanded, boolean enabled, x6.a_2 onClick, int flags) {
        this.kind = 0;
        this.expanded = expanded;
        this.enabled = enabled;
        // The callback is kept in the field named text; invoke casts it back to x6.a_2 only for
        // kind 0.
        this.text = onClick;
        this.flags = flags;
    }

    public BooleanContentLambda(int flags, String text, boolean expanded, boolean enabled) {
        // For kind 1, text really holds a String, and invoke passes expanded and enabled to
        // aiBubble in that order.
        kind = 1;
        this.text = text;
        this.expanded = expanded;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Object result;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                boolean isExpanded = expanded;
                boolean isEnabled = enabled;
                x6.a_2 onClick = (x6.a_2) text;
                int flagBits = flags;
                result = ScanScreenKt.albumEntryWithFlags(isExpanded, isEnabled, onClick, flagBits, composer, intValue);
                break;
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                boolean textEnabled = enabled;
                int textFlags = flags;
                result = DiscoverMessageBlockKt.aiBubble((String) text, expanded, textEnabled, textFlags, composer2, intValue2);
                break;
        }
        return result;
    }
}
