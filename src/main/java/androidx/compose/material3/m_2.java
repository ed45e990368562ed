/*
 * Replays a captured call to AppBarColumnKt.a, AppBarRowKt.a or TimePickerDialogDefaults.b,
 * appending the Composer and unboxed int it is invoked with. The first constructor leaves the tag
 * to its caller and the second fixes it at 2. invoke casts the shared Object field b and the
 * Function field e back to what the matching constructor stored.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class m_2 implements Function2 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final Object b;
    /**
     * e is typed as kotlin.Function because it holds a Function1 for tags 0 and 1 and a Function0
     * for tag 2.
     */
    public final Function e;
    public final int d;
    public final Modifier c;
    public final int f;
    public final int g;

    /**
     * The last parameter i4 becomes the tag. 0 forwards to AppBarColumnKt.a and 1 to
     * AppBarRowKt.a, both with the Function3 cast back from b and the Function1 from e.
     */
    public m_2(Function3 ternaryLambda, Modifier modifier, int i, Function1 unaryLambda, int i2, int i3, int i4) {
        this.a = i4;
        this.b = ternaryLambda;
        this.c = modifier;
        this.d = i;
        this.e = unaryLambda;
        this.f = i2;
        this.g = i3;
    }

    public m_2(TimePickerDialogDefaults timePickerDialogDefaults, Function0 nullaryLambda, int i, Modifier modifier, int i2, int i3) {
        this.a = 2;
        this.b = timePickerDialogDefaults;
        this.e = nullaryLambda;
        this.d = i;
        this.c = modifier;
        this.f = i2;
        this.g = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Function3 ternaryLambda = (Function3) this.b;
                Modifier modifier = this.c;
                int i = this.d;
                Function1 unaryLambda = (Function1) this.e;
                int i2 = this.f;
                int i3 = this.g;
                return AppBarColumnKt.a(ternaryLambda, modifier, i, unaryLambda, i2, i3, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Function3 ternaryLambda2 = (Function3) this.b;
                Modifier modifier2 = this.c;
                int i4 = this.d;
                Function1 unaryLambda2 = (Function1) this.e;
                int i5 = this.f;
                int i6 = this.g;
                return AppBarRowKt.a(ternaryLambda2, modifier2, i4, unaryLambda2, i5, i6, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                TimePickerDialogDefaults timePickerDialogDefaults = (TimePickerDialogDefaults) this.b;
                int i7 = this.d;
                Modifier modifier3 = this.c;
                int i8 = this.f;
                int i9 = this.g;
                // TimePickerDialogDefaults.b gets the stored defaults object first and the
                // Function0 from e second, ahead of the int d and the Modifier.
                return TimePickerDialogDefaults.b(timePickerDialogDefaults, (Function0) this.e, i7, modifier3, i8, i9, composer3, intValue3);
        }
    }
}
