/*
 * Graphics-layer callback that passes a captured Animatable and the received GraphicsLayerScope to
 * ModalBottomSheetKt$ModalBottomSheetContent$7.a for selector 0 or to
 * SearchBarKt$SearchBarImpl$wrappedContent$1.a for any other selector.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import lambdas.UnaryLambda;

public final class Z1_2 implements UnaryLambda {
    public final int a;
    public final Animatable b;

    public Z1_2(Animatable animatable, int selector) {
        this.a = selector;
        this.b = animatable;
    }

    @Override
    public final Object invoke(Object graphicsLayerScope) {
        int selector = this.a;
        // The Animatable is passed by reference on every invoke, so the target sees it as it
        // stands at call time, not a snapshot taken at construction.
        Animatable animatable = this.b;
        GraphicsLayerScope scope = (GraphicsLayerScope) graphicsLayerScope;
        switch (selector) {
            case 0:
                return ModalBottomSheetKt$ModalBottomSheetContent$7.a(animatable, scope);
            default:
                return SearchBarKt$SearchBarImpl$wrappedContent$1.a(animatable, scope);
        }
    }
}
