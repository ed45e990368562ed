/*
 * Carries one boolean and sends a three-argument call to a button label in AlbumPickerScreenKt or
 * CameraScreenKt, or to a loading-more list item in MessageViewKt. The boolean is always passed
 * first, before the scope, composer and unboxed int.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ScopedContentLambda2 implements Function3 {
    public final int variant;

    /**
     * Not read anywhere else here; it only reaches the target as its first parameter.
     */
    public final boolean enabled;

    public ScopedContentLambda2(boolean z, int i) {
        variant = i;
        this.enabled = z;
    }

    private Object composeGrantButtonLabel(RowScope rowScope, Composer composer, int i) {
        return AlbumPickerScreenKt.composeGrantButtonLabel(this.enabled, rowScope, composer, i);
    }

    public Object rememberedButtonLabel(RowScope rowScope, Composer composer, int i) {
        return CameraScreenKt.rememberedButtonLabel(this.enabled, rowScope, composer, i);
    }

    public Object renderLoadingMoreItem(LazyItemScope lazyItemScope, Composer composer, int i) {
        return MessageViewKt.renderLoadingMoreItem(this.enabled, lazyItemScope, composer, i);
    }

    /**
     * The first input must match the variant, a RowScope for 0 and 1 and a LazyItemScope for any
     * other value; otherwise the cast throws ClassCastException.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: return composeGrantButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1: return rememberedButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default: return renderLoadingMoreItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
