/*
 * Defers a call to one of four static methods, each handed the same captured callback b and chosen
 * by the variant a when the no-argument invoke runs.
 */
package androidx.compose.material3;

import x6.c_2;

public final class P0_2 implements x6.a_2 {
    public final int a;
    public final c_2 b;

    public P0_2(c_2 callback, int variant) {
        this.a = variant;
        this.b = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return DatePickerKt$DisplayModeToggleButton$1.a(this.b);
            case 1:
                return DatePickerKt$DisplayModeToggleButton$1.b(this.b);
            case 2:
                return ExposedDropdownMenuKt.f(this.b);
            // Variant 3 and any value outside 0 to 2 reach SearchBarKt.A.
            default:
                return SearchBarKt.A(this.b);
        }
    }
}
