/*
 * Wraps a UnaryLambda callback and, given one argument, passes both to one of five targets chosen
 * by elm. Depending on the branch, the argument is cast to DrawerValue, FocusState, SliderRange or
 * SwipeToDismissBoxValue.
 */
package androidx.compose.material3;

import androidx.compose.ui.focus.FocusState;

import functions.UnaryLambda;

public final class j1_2 implements UnaryLambda {
    public final UnaryLambda callback;
    // Selects which function invoke forwards to.
    public final int elm;

    public j1_2(UnaryLambda unaryLambda, int kind) {
        this.elm = kind;
        this.callback = unaryLambda;
    }

    @Override // functions.UnaryLambda
    public final Object invoke(Object obj) {
        switch (this.elm) {
            case 0:
                return ((DrawerState.Companion) null).a((DrawerValue) obj, this.callback);
            // Kinds 1 and 2 both take a FocusState and differ only in whether SearchBarDefaults.b
            // or SearchBarDefaults.l receives it.
            case 1:
                return SearchBarDefaults.b(this.callback, (FocusState) obj);
            case 2:
                return SearchBarDefaults.l(this.callback, (FocusState) obj);
            case 3:
                return SliderKt.j(this.callback, (SliderRange) obj);
            default:
                return ((SwipeToDismissBoxState.Companion) null).c((SwipeToDismissBoxValue) obj, this.callback);
        }
    }
}
