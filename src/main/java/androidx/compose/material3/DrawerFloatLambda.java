/*
 * Binds a FloatProducer, a float and a visibility flag to a graphics-layer callback. invoke casts
 * its argument to GraphicsLayerScope before choosing a branch. Kind 0 then forwards everything to
 * NavigationDrawerKt.e, and any other kind forwards it to NavigationDrawerKt.f.
 */
package androidx.compose.material3;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import functions.UnaryLambda;

public final class DrawerFloatLambda implements UnaryLambda {
    public final int kind;
    public final FloatProducer producer;
    public final float offset;
    public final boolean isVisible;

    /**
     * The float parameter named targetWidthProvider is stored in offset and passed second to both
     * targets.
     */
    public DrawerFloatLambda(FloatProducer fraction, float targetWidthProvider, boolean isVisible, int kind) {
        this.kind = kind;
        this.producer = fraction;
        this.offset = targetWidthProvider;
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        switch (i) {
            case 0:
                return NavigationDrawerKt.e(
                        this.producer, this.offset, this.isVisible, graphicsLayerScope);
            default:
                return NavigationDrawerKt.f(
                        this.producer, this.offset, this.isVisible, graphicsLayerScope);
        }
    }
}
