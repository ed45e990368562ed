/*
 * Keeps three callbacks and two ints, and on invoke passes them with the composer and unboxed int
 * to either the album picker screen or the file picker body. Both targets take the same argument
 * list in the same order.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerContentLambda implements Function2 {
    public final int variant;

    public final Function0 args2;

    public final Function1 args3;

    public final Function1 args4;

    public final int changed;

    public final int defaultFlags;

    /**
     * The first Function1 is stored in args4 but still goes first to the target, the Function0
     * second and the other Function1 third; the last parameter is the variant, and any value but 0
     * picks the file picker body.
     */
    public PickerContentLambda(Function1 function1, Function0 function0, Function1 function12, int i, int i2, int i3) {
        variant = i3;
        this.args4 = function1;
        this.args2 = function0;
        this.args3 = function12;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public Object recomposeAlbumPickerScreen(Composer composer, int i) {
        return AlbumPickerScreenKt.recomposeAlbumPickerScreen(this.args4, this.args2, this.args3, this.changed, this.defaultFlags, composer, i);
    }

    public Object pickerScreenBody(Composer composer, int i) {
        return FilePickerScreenKt.pickerScreenBody(this.args4, this.args2, this.args3, this.changed, this.defaultFlags, composer, i);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: return recomposeAlbumPickerScreen((Composer) obj, ((Integer) obj2).intValue());
            default: return pickerScreenBody((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
