/*
 * Binds a list of placeables and a single Placeable to a placement callback. Kind 0 forwards them
 * with the PlacementScope to TimePickerKt$HorizontalPeriodToggle$measurePolicy$1$1.a. Any other
 * kind forwards them to TimePickerKt$VerticalPeriodToggle$measurePolicy$1$1.a.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import functions.UnaryLambda;

public final class PeriodToggleLambda implements UnaryLambda {
    public final int kind;
    /**
     * Raw ArrayList whose element type is not checked here, so it is passed on as is.
     */
    public final ArrayList placeables;
    public final Placeable placeable;

    public PeriodToggleLambda(ArrayList placeables, Placeable placeable, int kind) {
        this.kind = kind;
        this.placeables = placeables;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (i) {
            case 0:
                return TimePickerKt$HorizontalPeriodToggle$measurePolicy$1$1.a(
                        this.placeables, this.placeable, placementScope);
            default:
                return TimePickerKt$VerticalPeriodToggle$measurePolicy$1$1.a(
                        this.placeables, this.placeable, placementScope);
        }
    }
}
