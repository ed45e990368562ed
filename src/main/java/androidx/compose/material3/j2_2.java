/*
 * Holds a Density and, invoked with no arguments, returns the result of one of six calls that take
 * it, chosen by elm. Kind 0 goes to ModalWideNavigationRailState, kinds 1 to 4 to SheetState and
 * its Companion, and any other value to SwipeToDismissBoxState.
 */
package androidx.compose.material3;

import androidx.compose.ui.unit.Density;

import functions.NullaryLambda;

public final class j2_2 implements NullaryLambda {
    public final Density density;
    // Selects which function invoke forwards to.
    public final int elm;

    public j2_2(Density density, int kind) {
        this.elm = kind;
        this.density = density;
    }

    @Override // functions.NullaryLambda
    public final Object invoke() {
        switch (this.elm) {
            case 0:
                return ModalWideNavigationRailState.c(this.density);
            case 1:
                return SheetState.f(this.density);
            case 2:
                return SheetState.d(this.density);
            case 3:
                return ((SheetState.Companion) null).b(this.density);
            case 4:
                return ((SheetState.Companion) null).d(this.density);
            // Values above 4 or below 0 all land here.
            default:
                return SwipeToDismissBoxState.b(this.density);
        }
    }
}
