/*
 * Defers one of four calls until invoke runs. Each call takes three captured objects whose types
 * depend on index. The typed constructor fixes index 0. The general constructor takes the other
 * indices, and its parameter order (frame, iterator, interactionSource) differs from the field
 * order used in the typed one.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class d2_2 implements Function0 {
    public final Object frame;
    public final Object interactionSource;
    public final Object iterator;
    public final int index;

    @Override
    public final Object invoke() {
        Object frame = this.frame;
        switch (this.index) {
            case 0:
                SheetState sheetState = (SheetState) this.iterator;
                return ModalBottomSheetKt$ModalBottomSheetContent$7$2$1.e((SheetState) frame, (CoroutineScope) this.interactionSource, sheetState);
            case 1:
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) this.interactionSource;
                return ExposedDropdownMenuKt.g((Function0) frame, (String) this.iterator, softwareKeyboardController);
            case 2:
                AnimationSpec animationSpec = (AnimationSpec) this.interactionSource;
                return SearchBarKt.v((SearchBarValue) frame, (AnimationSpec) this.iterator, animationSpec);
            // Index 3 and any other unmatched index land here, with frame cast to
            // AnalogTimePickerState.
            default:
                Density density = (Density) this.iterator;
                return TimePickerKt.d((AnalogTimePickerState) frame, density, (MutableState) this.interactionSource);
        }
    }

    /**
     * Fixes index 0. frame and iterator are both SheetState, and the CoroutineScope goes in
     * interactionSource, matching case 0.
     */
    public d2_2(SheetState sheetState, CoroutineScope coroutineScope, SheetState iterator) {
        this.index = 0;
        frame = sheetState;
        interactionSource = coroutineScope;
        this.iterator = iterator;
    }

    public d2_2(Object frame, Object iterator, Object interactionSource, int index) {
        this.index = index;
        this.frame = frame;
        this.iterator = iterator;
        this.interactionSource = interactionSource;
    }
}
