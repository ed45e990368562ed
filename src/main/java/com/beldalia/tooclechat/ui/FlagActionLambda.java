/*
 * Captures a flag, a Function0 and an int, and on invoke passes them with the composer and unboxed
 * int to one of two targets. Variant 0 goes to the album picker's no-photo-permission pane and any
 * other value to the scan screen's camera-denied content.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagActionLambda implements Function2 {
    public final int variant;

    public final boolean flag;

    public final Function0 args2;

    public final int changed;

    /**
     * The first parameter is stored as changed, the second as variant and the boolean last,
     * although the targets take the boolean first.
     */
    public FlagActionLambda(int i, int i2, Function0 function0, boolean z) {
        variant = i2;
        this.flag = z;
        this.args2 = function0;
        this.changed = i;
    }

    public Object recomposeNoPhotoPermissionPane(Composer composer, int i) {
        return AlbumPickerScreenKt.recomposeNoPhotoPermissionPane(this.flag, this.args2, this.changed, composer, i);
    }

    public Object cameraDeniedWithFlags(Composer composer, int i) {
        return ScanScreenKt.cameraDeniedWithFlags(this.flag, this.args2, this.changed, composer, i);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: return recomposeNoPhotoPermissionPane((Composer) obj, ((Integer) obj2).intValue());
            default: return cameraDeniedWithFlags((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
