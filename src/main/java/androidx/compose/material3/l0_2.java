/*
 * Holds the captured arguments of either ChipKt.o or SearchBarDefaults.j and replays them when
 * invoked with a Composer and an int. The constructor chosen fixes the tag a, and the two layouts
 * share fields. The booleans, the Modifier, the three Function2 slots, the
 * MutableInteractionSource and the three ints mean the same kind of value in both layouts, while
 * the Object fields l through q change type. invoke reads the tag, casts those Object fields back
 * to what that constructor stored, and appends the composer and unboxed int to the call.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class l0_2 implements Function2 {
    // Selects which function invoke() forwards to.
    public final int a;
    /**
     * l holds the Function0 for tag 0 or the SearchBarDefaults for tag 1. m holds the fourth
     * Function2 or the String, n the Shape or the first Function1, and o the SelectableChipColors
     * or the second Function1.
     */
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final boolean b;
    /**
     * p holds the SelectableChipElevation for tag 0 or the third Function1 for tag 1, and q holds
     * the BorderStroke or the TextFieldColors.
     */
    public final Object p;
    public final Modifier c;
    public final boolean d;
    public final Function2 e;
    public final Function2 f;
    public final Function2 g;
    public final Object q;
    public final MutableInteractionSource h;
    public final int i;
    public final int j;
    public final int k;

    /**
     * Tag 0 keeps three lambdas in the typed Function2 fields e, f and g and parks the fourth in
     * the Object field m, so invoke must cast m back to Function2 while e, f and g need no cast.
     */
    public l0_2(boolean flag, Function0 nullaryLambda, Function2 binaryLambda, Modifier modifier, boolean flag2, Function2 binaryLambda2, Function2 binaryLambda3, Function2 binaryLambda4, Shape shape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3) {
        this.a = 0;
        this.b = flag;
        this.l = nullaryLambda;
        this.e = binaryLambda;
        this.c = modifier;
        this.d = flag2;
        this.f = binaryLambda2;
        this.g = binaryLambda3;
        this.m = binaryLambda4;
        this.n = shape;
        this.o = selectableChipColors;
        this.p = selectableChipElevation;
        this.q = borderStroke;
        this.h = mutableInteractionSource;
        this.i = i;
        this.j = i2;
        this.k = i3;
    }

    /**
     * Tag 1 stores its three Function2 parameters in e, f and g and its Function1 parameters in
     * the Object fields n, o and p, with the String going to m.
     */
    public l0_2(SearchBarDefaults searchBarDefaults, String str, Function1 unaryLambda, Function1 unaryLambda2, boolean flag, Function1 unaryLambda3, Modifier modifier, boolean flag2, Function2 binaryLambda, Function2 binaryLambda2, Function2 binaryLambda3, TextFieldColors textFieldColors, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3) {
        this.a = 1;
        this.l = searchBarDefaults;
        this.m = str;
        this.n = unaryLambda;
        this.o = unaryLambda2;
        this.b = flag;
        this.p = unaryLambda3;
        this.c = modifier;
        this.d = flag2;
        this.e = binaryLambda;
        this.f = binaryLambda2;
        this.g = binaryLambda3;
        this.q = textFieldColors;
        this.h = mutableInteractionSource;
        this.i = i;
        this.j = i2;
        this.k = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean flag = this.b;
                Function0 nullaryLambda = (Function0) this.l;
                Function2 binaryLambda = this.e;
                Modifier modifier = this.c;
                boolean flag2 = this.d;
                Function2 binaryLambda2 = this.f;
                Function2 binaryLambda3 = this.g;
                Function2 binaryLambda4 = (Function2) this.m;
                Shape shape = (Shape) this.n;
                SelectableChipColors selectableChipColors = (SelectableChipColors) this.o;
                SelectableChipElevation selectableChipElevation = (SelectableChipElevation) this.p;
                BorderStroke borderStroke = (BorderStroke) this.q;
                MutableInteractionSource mutableInteractionSource = this.h;
                int i = this.i;
                int i2 = this.j;
                int i3 = this.k;
                // Arguments go out in constructor order, with the composer and the unboxed int
                // last, and i, j and k are passed on unchecked.
                return ChipKt.o(flag, nullaryLambda, binaryLambda, modifier, flag2, binaryLambda2, binaryLambda3, binaryLambda4, shape, selectableChipColors, selectableChipElevation, borderStroke, mutableInteractionSource, i, i2, i3, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                SearchBarDefaults searchBarDefaults = (SearchBarDefaults) this.l;
                String str = (String) this.m;
                Function1 unaryLambda = (Function1) this.n;
                Function1 unaryLambda2 = (Function1) this.o;
                boolean flag3 = this.b;
                Function1 unaryLambda3 = (Function1) this.p;
                Modifier modifier2 = this.c;
                boolean flag4 = this.d;
                Function2 binaryLambda5 = this.e;
                Function2 binaryLambda6 = this.f;
                Function2 binaryLambda7 = this.g;
                TextFieldColors textFieldColors = (TextFieldColors) this.q;
                MutableInteractionSource mutableInteractionSource2 = this.h;
                int i4 = this.i;
                int i5 = this.j;
                int i6 = this.k;
                // SearchBarDefaults.j receives the stored SearchBarDefaults as its first argument
                // rather than being called on it, so that value is forwarded like any other
                // captured argument.
                return SearchBarDefaults.j(searchBarDefaults, str, unaryLambda, unaryLambda2, flag3, unaryLambda3, modifier2, flag4, binaryLambda5, binaryLambda6, binaryLambda7, textFieldColors, mutableInteractionSource2, i4, i5, i6, composer2, intValue2);
        }
    }
}
