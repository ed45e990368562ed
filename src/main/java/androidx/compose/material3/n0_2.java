/*
 * Binds a float and one object and forwards them, with the single argument, to
 * ChipKt$InputChip$1.a as a GraphicsLayerScope for tag 0. For any other tag, they go to
 * NavigationDrawerKt$ModalNavigationDrawer$2$6$1.a with the argument as a DraggableAnchorsConfig.
 */
package androidx.compose.material3;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

public final class n0_2 implements Function1 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final float b;
    public final Object c;

    public n0_2(float f, Object obj, int i) {
        this.a = i;
        this.b = f;
        this.c = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // c is cast to Shape for tag 0 and to MutableFloatState otherwise, so it must match the
        // tag given to the constructor.
        switch (this.a) {
            case 0:
                return ChipKt$InputChip$1.a(this.b, (Shape) this.c, (GraphicsLayerScope) obj);
            default:
                return NavigationDrawerKt$ModalNavigationDrawer$2$6$1.a(this.b, (MutableFloatState) this.c, (DraggableAnchorsConfig) obj);
        }
    }
}
