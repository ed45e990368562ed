/*
 * Captures nine arguments for one of three TabRowKt methods and replays them on each call, plus
 * the Composer and Integer given to invoke. The variant a decides the target: 0 goes to
 * TabRowKt.c, 1 to TabRowKt.j, and anything else to TabRowKt.a. All three receive b through j in
 * the same order.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import x6.e_2;
import x6.f_2;

public final class Q4_2 implements e_2 {
    public final int a;
    public final int b;
    public final Modifier c;
    public final long d;
    public final long e;
    public final f_2 f;
    public final e_2 g;
    public final e_2 h;
    public final int i;
    public final int j;

    /**
     * number is assigned last but read first by invoke; the assignment order has no effect because
     * nothing is read inside the constructor.
     */
    public Q4_2(int number, Modifier modifier, long firstLong, long secondLong, f_2 scopedSlot, e_2 firstSlot, e_2 secondSlot, int firstFlags, int secondFlags, int variant) {
        this.a = variant;
        this.c = modifier;
        this.d = firstLong;
        this.e = secondLong;
        this.f = scopedSlot;
        this.g = firstSlot;
        this.h = secondSlot;
        this.i = firstFlags;
        this.j = secondFlags;
        this.b = number;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.a) {
            case 0:
                return TabRowKt.c(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, (Composer) composerObject, (Integer) flagsObject);
            case 1:
                return TabRowKt.j(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, (Composer) composerObject, (Integer) flagsObject);
            default:
                return TabRowKt.a(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, (Composer) composerObject, (Integer) flagsObject);
        }
    }
}
