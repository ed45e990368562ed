/*
 * Holds the complete argument list of a sheet call and runs it again whenever it is invoked with a
 * Composer and an int. The constructor stores every value in a final field. invoke casts its two
 * arguments and switches on the stored selector: 0 forwards everything to ModalBottomSheetKt.f,
 * and any other value forwards it to ModalBottomSheet_androidKt.b. Field q is typed Object because
 * the two targets expect different types at that position.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import lambdas.BinaryLambda;
import lambdas.TernaryLambda;

public final class V1_2 implements BinaryLambda {
    /**
     * The constructor sets the selector once. Only 0 picks the first target, so 1, -1 and every
     * other value take the default branch.
     */
    public final int a;
    public final lambdas.NullaryLambda b;
    public final Modifier c;
    public final SheetState d;
    public final float e;
    public final Shape f;
    public final long g;
    public final long h;
    public final float i;
    public final long j;
    public final BinaryLambda k;
    /**
     * For selector 0 the caller must pass a BinaryLambda here, and a WindowInsets for any other
     * selector, because invoke casts it that way. A mismatch throws ClassCastException when invoke
     * runs, not at construction.
     */
    public final Object q;
    public final ModalBottomSheetProperties l;
    public final TernaryLambda m;
    public final int n;
    public final int o;
    public final int p;

    public V1_2(lambdas.NullaryLambda content, Modifier modifier, SheetState sheetState, float sheetMaxWidth, Shape shape, long containerColor, long contentColor, float tonalElevation, long scrimColor, BinaryLambda dragHandle, Object windowInsets, ModalBottomSheetProperties properties, TernaryLambda onDismissRequest, int changed, int changed1, int changed2, int selector) {
        this.a = selector;
        this.b = content;
        this.c = modifier;
        this.d = sheetState;
        this.e = sheetMaxWidth;
        this.f = shape;
        this.g = containerColor;
        this.h = contentColor;
        this.i = tonalElevation;
        this.j = scrimColor;
        this.k = dragHandle;
        this.q = windowInsets;
        this.l = properties;
        this.m = onDismissRequest;
        this.n = changed;
        this.o = changed1;
        this.p = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.a;
        Composer composer = (Composer) composerArg;
        // The second argument must be a non-null Integer, because unboxing null throws
        // NullPointerException before either target is reached.
        int intValue = (Integer) changedArg;
        switch (selector) {
            case 0:
                return ModalBottomSheetKt.f(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, (BinaryLambda) this.q, this.l, this.m, this.n, this.o, this.p, composer, intValue);
            default:
                return ModalBottomSheet_androidKt.b(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, (WindowInsets) this.q, this.l, this.m, this.n, this.o, this.p, composer, intValue);
        }
    }
}
