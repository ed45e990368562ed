/*
 * Wraps a TopAppBarState in a one-argument callback. Kind 0 treats the argument as an IntSize and
 * forwards both to AppBarKt.u, and any other kind treats it as an AnimationScope and forwards both
 * to AppBarKt.f.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.ui.unit.IntSize;

import functions.UnaryLambda;

public final class TopAppBarStateLambda implements UnaryLambda {
    public final int kind;
    public final TopAppBarState state;

    public TopAppBarStateLambda(TopAppBarState topAppBarState, int kind) {
        this.kind = kind;
        this.state = topAppBarState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AppBarKt.u(this.state, (IntSize) obj);
            default:
                return AppBarKt.f(this.state, (AnimationScope) obj);
        }
    }
}
