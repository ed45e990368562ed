/*
 * Defers a semantics callback over a label, a DrawerState and a CoroutineScope. invoke takes a
 * SemanticsPropertyReceiver and calls NavigationDrawerKt.o for variant 0, or NavigationDrawerKt.q
 * for any other variant, passing the receiver last.
 */
package androidx.compose.material3;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlinx.coroutines.CoroutineScope;

import functions.UnaryLambda;

public final class u2_2 implements UnaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final CoroutineScope scope;
    public final DrawerState drawerState;
    public final String label;

    public u2_2(String label, DrawerState drawerState, CoroutineScope scope, int variant) {
        this.variant = variant;
        this.label = label;
        this.drawerState = drawerState;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object p1) {
        switch (variant) {
            case 0: {
                // An argument that is not a receiver throws ClassCastException; the stored values
                // are passed as captured, with no null checks.
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p1;
                DrawerState state = this.drawerState;
                return NavigationDrawerKt.o(this.label, state, this.scope, receiver);
            }
            default: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p1;
                DrawerState state = this.drawerState;
                return NavigationDrawerKt.q(this.label, state, this.scope, receiver);
            }
        }
    }
}
