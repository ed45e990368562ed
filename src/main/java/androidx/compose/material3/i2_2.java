/*
 * Binds a ModalWideNavigationRailDialogWrapper to one of two callbacks. elm 0 passes it with an
 * EffectDisposalScope to ModalWideNavigationRailDialogWrapper.b; any other value passes it with a
 * DisposableEffectScope to WideNavigationRail_androidKt.b.
 */
package androidx.compose.material3;

import androidx.compose.runtime.DisposableEffectScope;

import effects.EffectDisposalScope;

import functions.UnaryLambda;

public final class i2_2 implements UnaryLambda {
    public final ModalWideNavigationRailDialogWrapper wrapper;
    // Selects which function invoke forwards to.
    public final int elm;

    public i2_2(ModalWideNavigationRailDialogWrapper modalWideNavigationRailDialogWrapper, int kind) {
        this.elm = kind;
        this.wrapper = modalWideNavigationRailDialogWrapper;
    }

    @Override // functions.UnaryLambda
    public final Object invoke(Object obj) {
        int kind = this.elm;
        switch (kind) {
            case 0:
                // The argument cast differs by branch, so the caller must supply the scope type
                // that matches elm.
                return ModalWideNavigationRailDialogWrapper.b(this.wrapper, (EffectDisposalScope) obj);
            default:
                return WideNavigationRail_androidKt.b(this.wrapper, (DisposableEffectScope) obj);
        }
    }
}
