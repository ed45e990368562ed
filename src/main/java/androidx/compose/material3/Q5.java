/*
 * Defers one of four calls until the no-argument invoke runs, passing four captured objects cast
 * to the types the chosen target needs. Variants 0 and 2 and the default read the fields in c, b,
 * d, e order, which is the general constructor's parameter order. Variant 1 has its own
 * constructor, whose layout differs.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlinx.coroutines.CoroutineScope;

import x6.c_2;

public final class Q5 implements x6.a_2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object b;

    public Q5(Object first, Object second, Object third, Object fourth, int variant) {
        this.a = variant;
        this.c = first;
        this.b = second;
        this.d = third;
        this.e = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return WideNavigationRail_androidKt.d((ModalWideNavigationRailDialogWrapper) this.c, (x6.a_2) this.b, (ModalWideNavigationRailProperties) this.d, (LayoutDirection) this.e);
            case 1:
                return ModalBottomSheetKt.b((SheetState) this.c, (CoroutineScope) this.d, (Animatable) this.e, (x6.a_2) this.b);
            case 2:
                return NavigationDrawerKt.d((DrawerState) this.c, (Density) this.b, (FiniteAnimationSpec) this.d, (FiniteAnimationSpec) this.e);
            default:
                return SwipeToDismissBoxKt.h((SwipeToDismissBoxValue) this.c, (Density) this.b, (c_2) this.d, (c_2) this.e);
        }
    }

    /**
     * Sets variant 1 and stores action in b, which branch 1 reads last. As a result,
     * ModalBottomSheetKt.b receives sheetState, coroutineScope, animatable and action in this
     * constructor's order.
     */
    public Q5(SheetState sheetState, CoroutineScope coroutineScope, Animatable animatable, x6.a_2 action) {
        this.a = 1;
        this.c = sheetState;
        this.d = coroutineScope;
        this.e = animatable;
        this.b = action;
    }
}
