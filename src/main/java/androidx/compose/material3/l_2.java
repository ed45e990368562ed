/*
 * Each invoke passes the same captured State to one of eleven app-bar or navigation functions,
 * chosen by the tag fixed at construction, and returns that function's result.
 */
package androidx.compose.material3;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class l_2 implements Function0 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final State b;

    public l_2(State state, int i) {
        this.a = i;
        this.b = state;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        State state = this.b;
        // Tags 0 through 9 each have their own case, and 10 or any other value, negatives
        // included, reaches NavigationRailKt.h.
        switch (i) {
            case 0:
                return AppBarColumnKt.b(state);
            case 1:
                return AppBarRowKt.b(state);
            case 2:
                return DefaultModalWideNavigationRailOverride.d(state);
            case 3:
                return DefaultModalWideNavigationRailOverride.a(state);
            case 4:
                return NavigationBarKt.b(state);
            case 5:
                return NavigationBarKt.i(state);
            case 6:
                return NavigationItemKt.k(state);
            case 7:
                return NavigationItemKt.e(state);
            case 8:
                return NavigationItemKt.m(state);
            case 9:
                return NavigationRailKt.e(state);
            default:
                return NavigationRailKt.h(state);
        }
    }
}
