/*
 * Binds an EnterAlwaysSearchBarScrollBehavior to one of three callbacks on it, each passing the
 * behavior first. elm 0 takes an AnimationScope for c, elm 1 a Float for e, and any other value an
 * IntSize for f.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.ui.unit.IntSize;

import functions.UnaryLambda;

public final class k1_2 implements UnaryLambda {
    public final EnterAlwaysSearchBarScrollBehavior behavior;
    // Selects which function invoke forwards to.
    public final int elm;

    public k1_2(EnterAlwaysSearchBarScrollBehavior enterAlwaysSearchBarScrollBehavior, int kind) {
        this.elm = kind;
        this.behavior = enterAlwaysSearchBarScrollBehavior;
    }

    @Override // functions.UnaryLambda
    public final Object invoke(Object obj) {
        Object result;
        int kind = this.elm;
        switch (kind) {
            case 0:
                result = EnterAlwaysSearchBarScrollBehavior.c(this.behavior, (AnimationScope) obj);
                return result;
            case 1:
                // The Float is unboxed here, so a null argument for kind 1 throws
                // NullPointerException before e runs.
                float floatValue = ((Float) obj).floatValue();
                result = EnterAlwaysSearchBarScrollBehavior.e(this.behavior, floatValue);
                return result;
            default:
                result = EnterAlwaysSearchBarScrollBehavior.f(this.behavior, (IntSize) obj);
                return result;
        }
    }
}
