/*
 * Captures a callback, an action and two pixel sizes, and on invoke forwards them with the
 * Composer and int from the call to one of three camera content functions picked by kind.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

public final class CameraComposeLambda implements x6.e_2 {
    public final int kind;
    public final x6.c_2 callback;
    public final x6.a_2 action;
    public final int widthPx;
    public final int heightPx;

    public CameraComposeLambda(x6.c_2 callback, x6.a_2 action, int widthPx, int heightPx, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.action = action;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return CameraScreenKt.cameraContentFirst(this.callback, this.action, this.widthPx, this.heightPx, (Composer) first, ((Integer) second).intValue());
            case 1:
                return CameraScreenKt.cameraContentSecond(this.callback, this.action, this.widthPx, this.heightPx, (Composer) first, ((Integer) second).intValue());
            default:
                // Every kind other than 0 and 1 uses the third camera content function; all three
                // receive the same six arguments in the same order.
                return CameraScreenKt.cameraContentThird(this.callback, this.action, this.widthPx, this.heightPx, (Composer) first, ((Integer) second).intValue());
        }
    }
}
