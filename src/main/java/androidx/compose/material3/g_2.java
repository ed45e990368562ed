/*
 * Pairs a MutableState with one of two callbacks that take two IntRect values. invoke casts both
 * arguments to IntRect and passes them with the state to AndroidMenu_androidKt.e when elm is 0,
 * otherwise to ExposedDropdownMenuBoxScope.e.
 */
package androidx.compose.material3;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntRect;

import functions.BinaryLambda;

public final class g_2 implements BinaryLambda {
    public final MutableState state;
    // Selects which position callback invoke forwards to.
    public final int elm;

    public g_2(MutableState mutableState, int kind) {
        this.elm = kind;
        this.state = mutableState;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.elm;
        // Both casts run before the switch, so a non-IntRect argument fails whichever branch elm
        // selects.
        IntRect intRect = (IntRect) obj;
        IntRect intRect2 = (IntRect) obj2;
        switch (kind) {
            case 0:
                return AndroidMenu_androidKt.e(this.state, intRect, intRect2);
            default:
                return ExposedDropdownMenuBoxScope.e(this.state, intRect, intRect2);
        }
    }
}
