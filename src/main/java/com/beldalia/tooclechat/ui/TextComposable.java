/*
 * Stores three strings, a click callback and an int, and on invoke renders either a friend header
 * card or a profile header with them. The last constructor argument picks the target: 0 calls
 * ChatDetailScreenKt.friendHeaderCard, and any other value calls MineViewKt.renderProfileHeader.
 * Both receive the same values in the same order, followed by the Composer and int that invoke
 * received.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final String $id;
    public final String $joinTime;
    public final String $name;
    public final Function0 $onClick;

    /**
     * The strings are stored as $id, $name and $joinTime in argument order; i2 goes to $$changed,
     * and i3 becomes the branch id.
     */
    public TextComposable(String str, String str2, String str3, Function0 onClick, int i2, int i3) {
        this.$r8$classId = i3;
        this.$id = str;
        this.$name = str2;
        this.$joinTime = str3;
        this.$onClick = onClick;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.$r8$classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i2) {
            case 0:
                String str = this.$id;
                String str2 = this.$name;
                String str3 = this.$joinTime;
                Function0 onClick = this.$onClick;
                int i3 = this.$$changed;
                return ChatDetailScreenKt.friendHeaderCard(str, str2, str3, onClick, i3, composer, intValue);
            default:
                String str4 = this.$id;
                String str5 = this.$name;
                String str6 = this.$joinTime;
                Function0 onClick2 = this.$onClick;
                int i4 = this.$$changed;
                return MineViewKt.renderProfileHeader(str4, str5, str6, onClick2, i4, composer, intValue);
        }
    }
}
