/*
 * Holds a boolean flag and two captured objects for one of four one-argument callbacks. Kind 0
 * takes a SemanticsPropertyReceiver, kind 1 a GraphicsLayerScope, kind 2 a FocusState, and any
 * other kind a Placeable.PlacementScope. invoke casts the argument and both Object fields to the
 * types the chosen target needs. The flag's position in the forwarded call differs per kind.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlinx.coroutines.CoroutineScope;

import functions.UnaryLambda;

public final class MultiModeSemanticsLambda implements UnaryLambda {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean isEnabled;

    /**
     * Kind 1 constructor: firstArg is an Animatable and secondArg a RailPredictiveBackState.
     */
    public MultiModeSemanticsLambda(Animatable verticalOffset, RailPredictiveBackState predictiveBackState,
            boolean isEnabled) {
        super();
        this.kind = 1;
        this.firstArg = verticalOffset;
        this.secondArg = predictiveBackState;
        this.isEnabled = isEnabled;
    }

    /**
     * Kind 3 constructor: firstArg is a State and secondArg the Placeable, and invoke passes the
     * flag between them.
     */
    public MultiModeSemanticsLambda(State progress, boolean isEnabled, Placeable placeable) {
        super();
        this.kind = 3;
        this.firstArg = progress;
        this.isEnabled = isEnabled;
        this.secondArg = placeable;
    }

    /**
     * General constructor used for kinds 0 and 2. Kind 0 needs a String then a SnackbarData, and
     * kind 2 needs a CoroutineScope then a SearchBarState.
     */
    public MultiModeSemanticsLambda(boolean isEnabled, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.isEnabled = isEnabled;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                return SnackbarHostKt$FadeInFadeOutWithScale$1$1.a(
                        this.isEnabled, (String) this.firstArg, (SnackbarData) this.secondArg, semanticsPropertyReceiver);
            case 1:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                return WideNavigationRailKt$ModalWideNavigationRailContent$5.a(
                        (Animatable) this.firstArg, (RailPredictiveBackState) this.secondArg, this.isEnabled, graphicsLayerScope);
            case 2:
                FocusState focusState = (FocusState) obj;
                return SearchBarDefaults.o(
                        this.isEnabled, (CoroutineScope) this.firstArg, (SearchBarState) this.secondArg, focusState);
            // Any kind other than 0, 1 or 2 lands here and requires the State and Placeable layout
            // of the kind 3 constructor.
            default:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                Placeable placeable = (Placeable) this.secondArg;
                return SegmentedButtonKt.e(
                        (State) this.firstArg, this.isEnabled, placeable, placementScope);
        }
    }
}
