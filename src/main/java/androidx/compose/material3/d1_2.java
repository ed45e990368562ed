/*
 * Produces a float on demand by passing the captured scope to one of two top app bar override
 * helpers, chosen by index.
 */
package androidx.compose.material3;

import androidx.compose.material3.internal.FloatProducer;

public final class d1_2 implements FloatProducer {
    public final int index;
    /**
     * Holds a TwoRowsTopAppBarOverrideScope whenever index is nonzero. Only index 0 expects a
     * SingleRowTopAppBarOverrideScope.
     */
    public final Object singleRowScope;

    public d1_2(Object singleRowScope, int index) {
        this.index = index;
        this.singleRowScope = singleRowScope;
    }

    @Override
    public final float invoke() {
        Object singleRowScope = this.singleRowScope;
        int index = this.index;
        // Any nonzero index, not just 1, takes the two-row branch.
        if (index != 0) {
            return DefaultTwoRowsTopAppBarOverride.h((TwoRowsTopAppBarOverrideScope) singleRowScope);
        }
        return DefaultSingleRowTopAppBarOverride.f((SingleRowTopAppBarOverrideScope) singleRowScope);
    }
}
