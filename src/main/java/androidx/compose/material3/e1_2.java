/*
 * Returns a float from one of two helpers that take no arguments:
 * DefaultTwoRowsTopAppBarOverride.e when index is 0, and NavigationDrawerKt.i otherwise.
 */
package androidx.compose.material3;

import androidx.compose.material3.internal.FloatProducer;

public final class e1_2 implements FloatProducer {
    public final int index;

    public e1_2(int index) {
        this.index = index;
    }

    @Override
    public final float invoke() {
        if (index != 0) {
            return NavigationDrawerKt.i();
        }
        return DefaultTwoRowsTopAppBarOverride.e();
    }
}
