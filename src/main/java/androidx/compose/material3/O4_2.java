/*
 * Holds thirteen values captured at construction so that a later two-argument invoke can forward
 * them, together with a Composer and an Integer, to one of two TabRowKt methods. The int a picks
 * the target, and every other field is passed through unchanged in a fixed order. All fields are
 * final, so each call on the same instance reaches the same method with the same captured values.
 */
package androidx.compose.material3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import x6.e_2;
import x6.f_2;

public final class O4_2 implements e_2 {
    /**
     * Selects the target in invoke: 0 goes to TabRowKt.e, and any other value goes to TabRowKt.l.
     */
    public final int a;
    public final int b;
    public final Modifier c;
    public final ScrollState d;
    public final long e;
    public final long f;
    public final float g;
    public final f_2 h;
    public final e_2 i;
    public final float j;
    public final e_2 k;
    public final int l;
    public final int m;

    /**
     * The trailing variant parameter is stored in a and number goes to b; the remaining parameters
     * map one to one onto c through m.
     */
    public O4_2(int number, Modifier modifier, ScrollState scrollState, long firstLong, long secondLong, float firstFloat, f_2 scopedSlot, e_2 firstSlot, float secondFloat, e_2 secondSlot, int firstFlags, int secondFlags, int variant) {
        this.a = variant;
        this.b = number;
        this.c = modifier;
        this.d = scrollState;
        this.e = firstLong;
        this.f = secondLong;
        this.g = firstFloat;
        this.h = scopedSlot;
        this.i = firstSlot;
        this.j = secondFloat;
        this.k = secondSlot;
        this.l = firstFlags;
        this.m = secondFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // Both branches pass b through m in declaration order and differ only in the method
        // called, so variant 1 and variant 5 alike end in TabRowKt.l.
        switch (this.a) {
            case 0:
                return TabRowKt.e(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, (Composer) composerObject, (Integer) flagsObject);
            default:
                return TabRowKt.l(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, (Composer) composerObject, (Integer) flagsObject);
        }
    }
}
