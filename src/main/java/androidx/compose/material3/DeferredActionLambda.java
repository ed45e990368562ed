/*
 * Defers one of eleven zero-argument actions, each needing two captured values, until invoke is
 * called. The constructor stores the two values as plain Objects with a kind number, and invoke
 * casts them to the types the chosen target needs before forwarding. Nothing checks the pairing,
 * so a kind built with the wrong values fails with ClassCastException only when invoked. Kinds 0
 * to 9 each map to one target, and 10 or any other number goes to WideNavigationRailStateKt.a.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;

import functions.NullaryLambda;
import functions.UnaryLambda;

public final class DeferredActionLambda implements NullaryLambda {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * kind is not validated. It only selects a branch in invoke, and out-of-range values take the
     * default branch.
     */
    public DeferredActionLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SnackbarHostKt$FadeInFadeOutWithScale$1$1.d(
                        (SnackbarData) this.firstArg, (FadeInFadeOutState) this.secondArg);
            case 1:
                return ClickableAppBarItem.c(
                        (ClickableAppBarItem) this.firstArg, (AppBarMenuState) this.secondArg);
            case 2:
                return DefaultModalWideNavigationRailOverride.f(
                        (Channel) this.firstArg,
                        (ModalWideNavigationRailOverrideScope) this.secondArg);
            case 3:
                return DefaultModalWideNavigationRailOverride.g(
                        (CoroutineScope) this.firstArg,
                        (ModalWideNavigationRailOverrideScope) this.secondArg);
            case 4:
                return DefaultModalWideNavigationRailOverride.e(
                        (CoroutineScope) this.firstArg, (Animatable) this.secondArg);
            // The stored pair is passed in reverse here: secondArg goes first as the MutableState,
            // then firstArg as the String.
            case 5:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.f(
                        (MutableState) this.secondArg, (String) this.firstArg);
            case 6:
                return NavigationDrawerKt.c((DrawerState) this.firstArg, (MutableFloatState) this.secondArg);
            case 7:
                return NavigationDrawerKt.x((DrawerValue) this.firstArg, (UnaryLambda) this.secondArg);
            case 8:
                return SwipeToDismissBoxKt.f((SwipeToDismissBoxValue) this.firstArg, (UnaryLambda) this.secondArg);
            case 9:
                return ToggleableAppBarItem.c(
                        (ToggleableAppBarItem) this.firstArg, (AppBarMenuState) this.secondArg);
            default:
                return WideNavigationRailStateKt.a(
                        (WideNavigationRailValue) this.firstArg, (FiniteAnimationSpec) this.secondArg);
        }
    }
}
