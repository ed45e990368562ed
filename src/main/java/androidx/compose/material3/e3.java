/*
 * Supplies a ProgressIndicatorKt result computed from a captured float. Index 0 calls
 * ProgressIndicatorKt.o and every other index calls ProgressIndicatorKt.E.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class e3 implements Function0 {
    public final float delta;
    public final int index;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ProgressIndicatorKt.o(this.delta);
            default:
                return ProgressIndicatorKt.E(this.delta);
        }
    }

    public e3(float delta, int index) {
        this.index = index;
        this.delta = delta;
    }
}
