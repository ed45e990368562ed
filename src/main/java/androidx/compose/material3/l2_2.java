/*
 * Binds a boolean and one object and, when invoked with a single receiver, forwards them to one of
 * three functions picked by the tag given to the constructor.
 */
package androidx.compose.material3;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class l2_2 implements Function1 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final boolean b;
    public final Object c;

    public l2_2(boolean flag, Object obj, int i) {
        this.a = i;
        this.b = flag;
        this.c = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Tags 0 and 1 cast c to Function0 and the argument to GraphicsLayerScope. Every other
        // tag, negatives included, casts c to SliderState and the argument to
        // SemanticsPropertyReceiver.
        switch (this.a) {
            case 0:
                return NavigationBarKt.e(this.b, (Function0) this.c, (GraphicsLayerScope) obj);
            case 1:
                return NavigationRailKt.b(this.b, (Function0) this.c, (GraphicsLayerScope) obj);
            default:
                return SliderKt.b(this.b, (SliderState) this.c, (SemanticsPropertyReceiver) obj);
        }
    }
}
