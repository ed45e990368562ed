/*
 * Wraps one of three callbacks as a Function1, each using two captured objects and one captured
 * float. For indices 0 and 2, the argument is a Placeable.PlacementScope and placeable holds a
 * Placeable. For index 1, the argument is a DraggableAnchorsConfig and placeable holds an IntSize.
 */
package androidx.compose.material3;

import androidx.compose.material3.internal.DraggableAnchorsConfig;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class f5_2 implements Function1 {
    public final Object placeable;
    /**
     * Holds a ThumbNode for index 0, a SheetState for index 1, and a MeasureScope for index 2 or
     * any other value.
     */
    public final Object $sizeOrPlaceable;
    public final float animatable;
    public final int index;

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                ThumbNode thumbNode = (ThumbNode) this.$sizeOrPlaceable;
                return ThumbNode.a((Placeable) this.placeable, thumbNode, this.animatable, placementScope);
            }
            case 1: {
                DraggableAnchorsConfig draggableAnchorsConfig = (DraggableAnchorsConfig) obj;
                return ModalBottomSheetKt.p(this.animatable, (IntSize) this.placeable, (SheetState) this.$sizeOrPlaceable, draggableAnchorsConfig);
            }
            // Index 2 and any unmatched value reach this branch.
            default: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return TabIndicatorOffsetNode.b((Placeable) this.placeable, (MeasureScope) this.$sizeOrPlaceable, this.animatable, placementScope);
            }
        }
    }

    /**
     * The Placeable parameter cannot supply the IntSize that index 1 casts placeable to, so pass 0
     * or 2 here.
     */
    public f5_2(Placeable placeable, Object $sizeOrPlaceable, float animatable, int index) {
        this.index = index;
        this.placeable = placeable;
        this.$sizeOrPlaceable = $sizeOrPlaceable;
        this.animatable = animatable;
    }

    /**
     * Fixes index 1. The float comes first and is passed as the first argument of
     * ModalBottomSheetKt.p.
     */
    public f5_2(float animatable, IntSize placeable, SheetState $sizeOrPlaceable) {
        this.index = 1;
        this.animatable = animatable;
        this.placeable = placeable;
        this.$sizeOrPlaceable = $sizeOrPlaceable;
    }
}
