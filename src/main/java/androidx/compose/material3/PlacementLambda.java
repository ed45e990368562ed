/*
 * Binds one Placeable to a placement callback that forwards it, with the PlacementScope given to
 * invoke, to one of ten targets chosen by kind. Kinds 0 to 8 each have their own target, and 9,
 * any larger value or any negative value goes to TooltipKt.d. The Placeable is always the first
 * argument, and every branch casts the argument to Placeable.PlacementScope.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.Placeable;

import functions.UnaryLambda;

public final class PlacementLambda implements UnaryLambda {
    public final int kind;
    public final Placeable placeable;

    /**
     * kind comes before the Placeable here and is not range-checked.
     */
    public PlacementLambda(int kind, Placeable placeable) {
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FloatingActionButtonKt$ExtendedFloatingActionButton$5.a(
                        this.placeable, (Placeable.PlacementScope) obj);
            case 1:
                return VisibleModifier.b(this.placeable, (Placeable.PlacementScope) obj);
            case 2:
                return AppBarKt.y(this.placeable, (Placeable.PlacementScope) obj);
            case 3:
                return BadgeKt.d(this.placeable, (Placeable.PlacementScope) obj);
            case 4:
                return ClockFaceSizeModifier.a(this.placeable, (Placeable.PlacementScope) obj);
            case 5:
                return DragHandleKt.c(this.placeable, (Placeable.PlacementScope) obj);
            case 6:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.g(
                        this.placeable, (Placeable.PlacementScope) obj);
            case 7:
                return SliderDefaults.o(this.placeable, (Placeable.PlacementScope) obj);
            case 8:
                return SliderDefaults.p(this.placeable, (Placeable.PlacementScope) obj);
            default:
                return TooltipKt.d(this.placeable, (Placeable.PlacementScope) obj);
        }
    }
}
