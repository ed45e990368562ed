/*
 * Holds two untyped slots, a boolean and an int id, and on invoke hands them to an album
 * thumbnail, a chat text row or a tag item, chosen by variant. Each forwarder casts the slots to
 * the types its target needs, so the constructor's values must suit the variant.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DataContentLambda implements Function2 {
    public final int variant;

    public final Object args1;

    public final boolean enabled;

    public final Object args2;

    public final int id;

    /**
     * Stores the Function in args2; variant 0 needs an AlbumPhoto and a Function0, variant 2 a
     * String and a Function1, and a mismatch only fails with ClassCastException when invoke runs.
     */
    public DataContentLambda(Object obj, boolean z, Function function, int i, int i2) {
        variant = i2;
        this.args1 = obj;
        this.enabled = z;
        this.args2 = function;
        this.id = i;
    }

    /**
     * Always builds variant 1, with both strings in the slots; the int comes before the boolean
     * here, unlike the order in which recomposeChatTextRow receives them.
     */
    public DataContentLambda(String str, String str2, int i, boolean z) {
        variant = 1;
        this.args1 = str;
        this.args2 = str2;
        this.enabled = z;
        this.id = i;
    }

    public Object recomposeAlbumThumb(Composer composer, int i) {
        return AlbumPickerScreenKt.recomposeAlbumThumb((AlbumPhoto) this.args1, this.enabled, (Function0) this.args2, this.id, composer, i);
    }

    public Object recomposeChatTextRow(Composer composer, int i) {
        return ChatKt.recomposeChatTextRow((String) this.args1, (String) this.args2, this.enabled, this.id, composer, i);
    }

    public Object recomposeTagItem(Composer composer, int i) {
        return TagRemarkViewKt.recomposeTagItem((String) this.args1, this.enabled, (Function1) this.args2, this.id, composer, i);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: return recomposeAlbumThumb((Composer) obj, ((Integer) obj2).intValue());
            case 1: return recomposeChatTextRow((Composer) obj, ((Integer) obj2).intValue());
            default: return recomposeTagItem((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
