/*
 * Binds one State to a one-argument callback whose argument type depends on kind: kinds 0 to 2
 * take a GraphicsLayerScope, kind 3 a Density, and any higher kind a DrawScope. Each kind forwards
 * the state and the argument to a different target, with the state always first.
 */
package androidx.compose.material3;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;

import functions.UnaryLambda;

public final class IndicatorDrawLambda implements UnaryLambda {
    public final int kind;
    public final State indicatorState;

    public IndicatorDrawLambda(State indicatorState, int kind) {
        this.kind = kind;
        this.indicatorState = indicatorState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FloatingActionButtonKt$ExtendedFloatingActionButton$5.b(
                        this.indicatorState, (GraphicsLayerScope) obj);
            case 1:
                return NavigationBarKt$NavigationBarItem$2$indicator$1.a(
                        this.indicatorState, (GraphicsLayerScope) obj);
            case 2:
                return NavigationRailKt$NavigationRailItem$1$indicator$1.a(
                        this.indicatorState, (GraphicsLayerScope) obj);
            case 3:
                // Only this branch takes a Density, so the caller must know which kind it built
                // before invoking.
                return TabRowDefaults$tabIndicatorOffset$2.a(
                        this.indicatorState, (Density) obj);
            default:
                return DefaultSingleRowTopAppBarOverride.e(
                        this.indicatorState, (DrawScope) obj);
        }
    }
}
