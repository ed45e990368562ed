/*
 * Holds a SnackbarData and, when invoked with no arguments, passes it to one of three static
 * methods chosen by variant, returning that method's result.
 */
package androidx.compose.material3;

import functions.NullaryLambda;

public final class v4_2 implements NullaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final SnackbarData data;

    public v4_2(SnackbarData data, int variant) {
        this.variant = variant;
        this.data = data;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                return SnackbarHostKt$FadeInFadeOutWithScale$1$1.b(this.data);
            case 1:
                return SnackbarKt$Snackbar$actionComposable$1.a(this.data);
        }
        // Reached for any variant other than 0 or 1.
        return SnackbarKt$Snackbar$dismissActionComposable$1.a(this.data);
    }
}
