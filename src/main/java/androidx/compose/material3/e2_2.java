/*
 * Adapts a captured Function0 into a Function1 whose argument type depends on index. The argument
 * is an Offset for 0 and 1, a GraphicsLayerScope for 2, 3 and 6, a DrawScope for 4, a Throwable
 * for 5, a SemanticsPropertyReceiver for 7 and 8, and a Float for anything else. invoke always
 * passes the Function0 first and the cast argument second.
 */
package androidx.compose.material3;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class e2_2 implements Function1 {
    public final int index;
    public final Function0 nullaryLambda;

    @Override
    public final Object invoke(Object obj) {
        Function0 nullaryLambda = this.nullaryLambda;
        // Each cast happens inside its branch, so a mismatched argument type throws
        // ClassCastException only for the branch actually taken.
        switch (this.index) {
            case 0:
                return ModalBottomSheetKt$Scrim$dismissSheet$1$1.a(nullaryLambda, (Offset) obj);
            case 1:
                return NavigationDrawerKt$Scrim$dismissDrawer$1$1.a(nullaryLambda, (Offset) obj);
            case 2:
                return AppBarKt.g(nullaryLambda, (GraphicsLayerScope) obj);
            case 3:
                return AppBarKt.d(nullaryLambda, (GraphicsLayerScope) obj);
            case 4:
                return DefaultTwoRowsTopAppBarOverride.g(nullaryLambda, (DrawScope) obj);
            case 5:
                return ModalBottomSheetKt.o(nullaryLambda, (Throwable) obj);
            case 6:
                return NavigationItemKt.d(nullaryLambda, (GraphicsLayerScope) obj);
            case 7:
                return ProgressIndicatorKt.l(nullaryLambda, (SemanticsPropertyReceiver) obj);
            case 8:
                return ProgressIndicatorKt.z(nullaryLambda, (SemanticsPropertyReceiver) obj);
            default:
                // Index 9 and any unmatched value reach this branch. The Float is unboxed, so a
                // null argument throws NullPointerException here.
                return SheetState.c(nullaryLambda, ((Float) obj).floatValue());
        }
    }

    public e2_2(int index, Function0 nullaryLambda) {
        this.index = index;
        this.nullaryLambda = nullaryLambda;
    }
}
