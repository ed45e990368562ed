/*
 * Captures a single target object and an int and, on a two-argument invoke, passes them with the
 * Composer and the unboxed Integer to one of eight methods chosen by a. The target is stored
 * untyped and cast per branch, so the variant must agree with the object's class or the cast fails
 * when invoke runs.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import x6.e_2;

public final class R1_2 implements e_2 {
    public final int a;
    public final Object c;
    public final int b;

    public R1_2(Object target, int flags, int variant) {
        this.a = variant;
        this.c = target;
        this.b = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.a;
        Composer composer = (Composer) composerObject;
        // A null flagsObject throws NullPointerException here, before any branch runs.
        int intValue = (Integer) flagsObject;
        switch (variant) {
            case 0:
                return ModalBottomSheetDialogLayout.a((ModalBottomSheetDialogLayout) this.c, this.b, composer, intValue);
            case 1:
                return ModalWideNavigationRailDialogLayout.a((ModalWideNavigationRailDialogLayout) this.c, this.b, composer, intValue);
            case 2:
                return ClickableAppBarItem.a((ClickableAppBarItem) this.c, this.b, composer, intValue);
            case 3:
                return CustomAppBarItem.b((CustomAppBarItem) this.c, this.b, composer, intValue);
            case 4:
                return ExposedDropdownMenu_androidKt.c((x6.a_2) this.c, this.b, composer, intValue);
            case 5:
                return SegmentedButtonDefaults.b((SegmentedButtonDefaults) this.c, this.b, composer, intValue);
            case 6:
                return TimePickerKt.k((Modifier) this.c, this.b, composer, intValue);
            // Variant 7 and every value outside 0 to 6 reach ToggleableAppBarItem.b.
            default:
                return ToggleableAppBarItem.b((ToggleableAppBarItem) this.c, this.b, composer, intValue);
        }
    }
}
