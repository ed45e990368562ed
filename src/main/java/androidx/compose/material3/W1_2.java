/*
 * Binds a label string and a no-argument lambda. When applied to a SemanticsPropertyReceiver, it
 * passes them to ModalBottomSheetKt.m for selector 0 or to NavigationDrawerKt.m for any other
 * selector, with the receiver last.
 */
package androidx.compose.material3;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import lambdas.UnaryLambda;

public final class W1_2 implements UnaryLambda {
    public final int a;
    public final String b;
    public final lambdas.NullaryLambda c;

    public W1_2(int selector, String label, lambdas.NullaryLambda invoker) {
        this.a = selector;
        this.b = label;
        this.c = invoker;
    }

    @Override
    public final Object invoke(Object receiver) {
        int selector = this.a;
        // The argument must be a SemanticsPropertyReceiver, otherwise ClassCastException is thrown
        // before the switch.
        SemanticsPropertyReceiver receiver2 = (SemanticsPropertyReceiver) receiver;
        switch (selector) {
            case 0:
                return ModalBottomSheetKt.m(this.b, this.c, receiver2);
            default:
                return NavigationDrawerKt.m(this.b, this.c, receiver2);
        }
    }
}
