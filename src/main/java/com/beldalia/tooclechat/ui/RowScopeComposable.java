/*
 * Binds two MutableState objects to one of three callbacks chosen by the constructor's int. Ids 0
 * and 1 treat the three arguments as a RowScope, a Composer and an int and render create-screen
 * row content. Any other id treats them as a Float, an Offset and a Float and passes them to
 * fullScreenImageTransform. The first constructor state goes to $configuredLanguages and the
 * second to $champ, and every branch passes them in that order.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function3;

public final class RowScopeComposable implements Function3 {
    public final int $r8$classId;
    public final MutableState $champ;
    public final MutableState $configuredLanguages;

    public RowScopeComposable(MutableState mutableState, MutableState mutableState2, int i2) {
        this.$r8$classId = i2;
        this.$configuredLanguages = mutableState;
        this.$champ = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return AiShopCreateScreenKt.channelOptionsContent(this.$configuredLanguages, this.$champ, rowScope, composer, intValue);
            case 1:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return AiShopCreateScreenKt.urlFieldContent(this.$configuredLanguages, this.$champ, rowScope2, composer2, intValue2);
            default:
                // Here the arguments are unboxed from Float, so a null throws NullPointerException
                // and any other type throws ClassCastException.
                float floatValue = ((Float) obj).floatValue();
                Offset offset = (Offset) obj2;
                float floatValue2 = ((Float) obj3).floatValue();
                return ChatKt.fullScreenImageTransform(this.$configuredLanguages, this.$champ, floatValue, offset, floatValue2);
        }
    }
}
