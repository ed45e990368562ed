/*
 * Defers one of two static DelegatingThemeAwareRippleNode calls on a captured node: rhs 0 calls b,
 * and any other value calls a. lhs is passed as the only argument, and rhs serves only as the
 * selector.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class f1_2 implements Function0 {
    public final DelegatingThemeAwareRippleNode lhs;
    public final int rhs;

    @Override
    public final Object invoke() {
        DelegatingThemeAwareRippleNode delegatingThemeAwareRippleNode = this.lhs;
        switch (this.rhs) {
            case 0:
                return DelegatingThemeAwareRippleNode.b(delegatingThemeAwareRippleNode);
            default:
                return DelegatingThemeAwareRippleNode.a(delegatingThemeAwareRippleNode);
        }
    }

    public f1_2(DelegatingThemeAwareRippleNode delegatingThemeAwareRippleNode, int i) {
        this.rhs = i;
        this.lhs = delegatingThemeAwareRippleNode;
    }
}
