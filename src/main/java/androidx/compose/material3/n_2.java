/*
 * Each invoke passes the captured AppBarMenuState to AppBarColumnKt$AppBarColumn$2.a for tag 0, or
 * to AppBarRowKt$AppBarRow$2.a for any other tag.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class n_2 implements Function0 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final AppBarMenuState b;

    public n_2(AppBarMenuState appBarMenuState, int i) {
        this.a = i;
        this.b = appBarMenuState;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return AppBarColumnKt$AppBarColumn$2.a(this.b);
            default:
                return AppBarRowKt$AppBarRow$2.a(this.b);
        }
    }
}
