/*
 * A no-argument action that forwards one stored lambda to one of eight helpers in the bottom
 * sheet, two-row top app bar, navigation drawer and progress indicator code, chosen by the kind
 * given at construction, and returns that helper's result.
 */
package androidx.compose.material3;

import functions.NullaryLambda;

public final class SheetOrAppBarAction implements NullaryLambda {
    public final NullaryLambda action;
    public final int kind;

    // The kind selects which target below receives the action
    public SheetOrAppBarAction(int kind, NullaryLambda action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 have explicit cases; 7 and any other value, negative ones included, go to
        // ProgressIndicatorKt.a.
        switch (this.kind) {
            case 0: return ModalBottomSheetKt$ModalBottomSheetContent$7$2$1.b(action);
            case 1: return DefaultTwoRowsTopAppBarOverride.f(action);
            case 2: return DefaultTwoRowsTopAppBarOverride.i(action);
            case 3: return DefaultTwoRowsTopAppBarOverride.c(action);
            case 4: return ModalBottomSheetKt.s(action);
            case 5: return NavigationDrawerKt.z(action);
            case 6: return ProgressIndicatorKt.c(action);
            default: return ProgressIndicatorKt.a(action);
        }
    }
}
