/*
 * Maps elm to one of twenty-one single-argument functions from ProgressIndicatorKt,
 * SegmentedButtonKt, SheetDefaultsKt, SheetState, SwipeToDismissBoxKt, SwipeToDismissBoxState,
 * TabIndicatorOffsetNode, TextKt, TimePickerKt, TimePickerStateImpl.Companion, TopAppBarState and
 * WideNavigationRailKt$WideNavigationRailLayout$1$2. No state is captured besides elm, so each
 * instance always calls the same target. invoke only casts its argument to the type that target
 * needs and returns the target's result.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;

import java.util.List;

import functions.UnaryLambda;

public final class j3_2 implements UnaryLambda {
    // Selects which function invoke forwards to.
    public final int elm;

    /**
     * The kind must match the argument type callers pass, since nothing else records it; for
     * example, kind 10 expects a TextLayoutResult and kind 2 a SheetValue.
     */
    public j3_2(int kind) {
        this.elm = kind;
    }

    @Override // functions.UnaryLambda
    public final Object invoke(Object obj) {
        int kind = this.elm;
        switch (kind) {
            case 0:
                return ProgressIndicatorKt.q((KeyframesSpec.KeyframesSpecConfig) obj);
            case 1:
                // Kinds 1 and 14 to 17 take a SemanticsPropertyReceiver; 2 to 4 a SheetValue; 5 to
                // 8 a SwipeToDismissBoxValue; 10 to 13 a TextLayoutResult; 18 and 19 a List; 9 and
                // the default a Placeable.PlacementScope.
                return SegmentedButtonKt.j((SemanticsPropertyReceiver) obj);
            case 2:
                return SheetDefaultsKt.b((SheetValue) obj);
            case 3:
                return SheetState.a((SheetValue) obj);
            case 4:
                return SheetState.e((SheetValue) obj);
            case 5:
                return SwipeToDismissBoxKt.a((SwipeToDismissBoxValue) obj);
            case 6:
                return SwipeToDismissBoxKt.g((SwipeToDismissBoxValue) obj);
            case 7:
                return SwipeToDismissBoxKt.d((SwipeToDismissBoxValue) obj);
            case 8:
                return SwipeToDismissBoxState.a((SwipeToDismissBoxValue) obj);
            case 9:
                return TabIndicatorOffsetNode.a((Placeable.PlacementScope) obj);
            case 10:
                return TextKt.l((TextLayoutResult) obj);
            case 11:
                return TextKt.m((TextLayoutResult) obj);
            case 12:
                return TextKt.h((TextLayoutResult) obj);
            case 13:
                return TextKt.e((TextLayoutResult) obj);
            case 14:
                return TimePickerKt.a((SemanticsPropertyReceiver) obj);
            case 15:
                return TimePickerKt.y((SemanticsPropertyReceiver) obj);
            case 16:
                return TimePickerKt.l((SemanticsPropertyReceiver) obj);
            case 17:
                return TimePickerKt.L((SemanticsPropertyReceiver) obj);
            case 18:
                return ((TimePickerStateImpl.Companion) null).b((List) obj);
            case 19:
                return TopAppBarState.b((List) obj);
            // Any value of 20 or more, or any negative value, reaches
            // WideNavigationRailKt$WideNavigationRailLayout$1$2.b.
            default:
                return WideNavigationRailKt$WideNavigationRailLayout$1$2.b((Placeable.PlacementScope) obj);
        }
    }
}
