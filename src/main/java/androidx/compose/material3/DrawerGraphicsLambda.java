/*
 * Given a GraphicsLayerScope, kind 0 forwards it with the stored DrawerPredictiveBackState and
 * isOpen flag to NavigationDrawerKt.F. Any other kind forwards the same values to
 * NavigationDrawerKt.G.
 */
package androidx.compose.material3;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import functions.UnaryLambda;

public final class DrawerGraphicsLambda implements UnaryLambda {
    public final int kind;
    public final DrawerPredictiveBackState predictiveBackState;
    public final boolean isOpen;

    public DrawerGraphicsLambda(DrawerPredictiveBackState drawerPredictiveBackState, boolean isOpen, int kind) {
        this.kind = kind;
        this.predictiveBackState = drawerPredictiveBackState;
        this.isOpen = isOpen;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast happens before the switch, so a non-GraphicsLayerScope argument throws
        // regardless of kind.
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        switch (i) {
            case 0:
                return NavigationDrawerKt.F(
                        this.predictiveBackState, this.isOpen, graphicsLayerScope);
            default:
                return NavigationDrawerKt.G(
                        this.predictiveBackState, this.isOpen, graphicsLayerScope);
        }
    }
}
