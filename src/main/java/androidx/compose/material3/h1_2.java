/*
 * Captures a thickness and a color and, given a DrawScope, forwards them to DividerKt.c when elm
 * is 0, or to DividerKt.d otherwise; the call's result is returned as is.
 */
package androidx.compose.material3;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import functions.UnaryLambda;

public final class h1_2 implements UnaryLambda {
    public final float thickness;
    public final long color;
    // Selects which draw function invoke forwards to.
    public final int elm;

    public h1_2(float f, long j, int kind) {
        this.elm = kind;
        this.thickness = f;
        this.color = j;
    }

    @Override // functions.UnaryLambda
    public final Object invoke(Object obj) {
        int kind = this.elm;
        // The cast runs before dispatch, so a non-DrawScope argument fails for either kind.
        DrawScope drawScope = (DrawScope) obj;
        switch (kind) {
            case 0:
                return DividerKt.c(this.thickness, this.color, drawScope);
            default:
                return DividerKt.d(this.thickness, this.color, drawScope);
        }
    }
}
