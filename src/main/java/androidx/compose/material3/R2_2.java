/*
 * Captures the full argument list of a text field call, twenty-seven values, and replays it with
 * the Composer and Integer given to invoke. The variant a alone chooses between the outlined form
 * and the plain form: 0 calls OutlinedTextFieldKt.e and anything else calls TextFieldKt.d. Both
 * receive b through B in field declaration order, which matches the constructor's parameter order.
 * Adding or moving a parameter therefore means changing the constructor, the field list and both
 * calls together.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import x6.c_2;
import x6.e_2;

public final class R2_2 implements e_2 {
    public final int a;
    public final TextFieldValue b;
    public final c_2 c;
    public final Modifier d;
    public final boolean e;
    public final boolean f;
    public final TextStyle g;
    public final e_2 h;
    public final e_2 i;
    public final e_2 j;
    public final e_2 k;
    public final e_2 l;
    public final e_2 m;
    public final e_2 n;
    public final boolean o;
    public final VisualTransformation p;
    public final KeyboardOptions q;
    public final KeyboardActions r;
    public final boolean s;
    /**
     * t and u are two plain ints captured beside the four trailing ints y, z, A and B. They must
     * keep this position so that they line up with the callee's parameter list.
     */
    public final int t;
    public final int u;
    public final MutableInteractionSource v;
    public final Shape w;
    public final TextFieldColors x;
    public final int y;
    public final int z;
    public final int A;
    public final int B;

    /**
     * variant arrives last but is stored first in a; every other parameter maps to the next field
     * in order, from b to B.
     */
    public R2_2(TextFieldValue textFieldValue, c_2 callback, Modifier modifier, boolean firstBoolean, boolean secondBoolean, TextStyle textStyle, e_2 firstSlot, e_2 secondSlot, e_2 thirdSlot, e_2 fourthSlot, e_2 fifthSlot, e_2 sixthSlot, e_2 seventhSlot, boolean thirdBoolean, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean fourthBoolean, int firstInt, int secondInt, MutableInteractionSource mutableInteractionSource, Shape shape, TextFieldColors textFieldColors, int firstFlags, int secondFlags, int thirdFlags, int fourthFlags, int variant) {
        this.a = variant;
        this.b = textFieldValue;
        this.c = callback;
        this.d = modifier;
        this.e = firstBoolean;
        this.f = secondBoolean;
        this.g = textStyle;
        this.h = firstSlot;
        this.i = secondSlot;
        this.j = thirdSlot;
        this.k = fourthSlot;
        this.l = fifthSlot;
        this.m = sixthSlot;
        this.n = seventhSlot;
        this.o = thirdBoolean;
        this.p = visualTransformation;
        this.q = keyboardOptions;
        this.r = keyboardActions;
        this.s = fourthBoolean;
        this.t = firstInt;
        this.u = secondInt;
        this.v = mutableInteractionSource;
        this.w = shape;
        this.x = textFieldColors;
        this.y = firstFlags;
        this.z = secondFlags;
        this.A = thirdFlags;
        this.B = fourthFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // Every field is final and assigned once, so repeated invokes forward identical captured
        // values and only the Composer and Integer change between calls.
        switch (this.a) {
            case 0:
                return OutlinedTextFieldKt.e(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, this.q, this.r, this.s, this.t, this.u, this.v, this.w, this.x, this.y, this.z, this.A, this.B, (Composer) composerObject, (Integer) flagsObject);
            // Covers variant 1 and any other non-zero value.
            default:
                return TextFieldKt.d(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, this.q, this.r, this.s, this.t, this.u, this.v, this.w, this.x, this.y, this.z, this.A, this.B, (Composer) composerObject, (Integer) flagsObject);
        }
    }
}
