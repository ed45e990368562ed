/*
 * Draws with one of five SliderDefaults helpers when invoked with a DrawScope and an Offset. The
 * captured colors and enabled flag always come first in the call.
 */
package androidx.compose.material3;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function2;

public final class d4_2 implements Function2 {
    public final boolean enabled;
    public final SliderColors colors;
    public final int index;

    public d4_2(SliderColors sliderColors, boolean flag, int i) {
        this.index = i;
        colors = sliderColors;
        enabled = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch, so wrong argument types fail whatever the index.
        DrawScope drawScope = (DrawScope) obj;
        Offset offset = (Offset) obj2;
        switch (index) {
            case 0:
                return SliderDefaults.t(colors, enabled, drawScope, offset);
            case 1:
                return SliderDefaults.x(colors, enabled, drawScope, offset);
            case 2:
                return SliderDefaults.v(colors, enabled, drawScope, offset);
            case 3:
                return SliderDefaults.g(colors, enabled, drawScope, offset);
            // Index 4 and any value outside 0 to 3 call SliderDefaults.s.
            default:
                return SliderDefaults.s(colors, enabled, drawScope, offset);
        }
    }
}
