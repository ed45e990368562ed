/*
 * Packs the arguments of one of three composable calls into a Function2 that Compose can call back
 * with a Composer and an int. Each constructor fixes $r8$classId to 0, 1 or 2 and stores its
 * arguments in shared fields. invoke switches on that id, casts the fields back to the types that
 * constructor stored, and forwards them together with the incoming Composer and int.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beldalia.tooclechat.widget.DesignSystemKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposable implements Function2 {
    /**
     * $r8$classId selects the branch in invoke: 0 comes from the String/Function0 constructor, 1
     * from the String/Function2 constructor, and 2 from the Function1/Modifier constructor.
     */
    public final int $r8$classId;
    public final int $$changed;
    /**
     * $onClick and $onMenuButtonClick are typed Object because each constructor stores different
     * types in them; for id 2, $onClick holds the Function1 and $onMenuButtonClick the Modifier.
     */
    public final Object $onClick;
    public final Object $onMenuButtonClick;
    public final boolean $selected;
    public final boolean $showButton;
    /**
     * $$changed and $$changed$delegate are stored unchanged and passed in every branch as the two
     * ints ahead of the Composer.
     */
    public final int $$changed$delegate;

    public DelegatingComposable(String str, boolean selected, Function0 onClick, boolean showButton, int i2, int i3) {
        this.$r8$classId = 0;
        this.$onClick = str;
        this.$selected = selected;
        this.$onMenuButtonClick = onClick;
        this.$showButton = showButton;
        this.$$changed = i2;
        this.$$changed$delegate = i3;
    }

    public DelegatingComposable(boolean selected, Function1 onChange, Modifier modifier, boolean showButton, int i2, int i3) {
        this.$r8$classId = 2;
        this.$selected = selected;
        this.$onClick = onChange;
        this.$onMenuButtonClick = modifier;
        this.$showButton = showButton;
        this.$$changed = i2;
        this.$$changed$delegate = i3;
    }

    public DelegatingComposable(String str, boolean selected, boolean showButton, Function2 content, int i2, int i3) {
        this.$r8$classId = 1;
        this.$onClick = str;
        this.$selected = selected;
        this.$showButton = showButton;
        this.$onMenuButtonClick = content;
        this.$$changed = i2;
        this.$$changed$delegate = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer and obj2 to Integer, so other argument types throw
        // ClassCastException, and a null obj2 throws NullPointerException on unboxing.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AiShopCreateScreenKt.optionChipContent((String) this.$onClick, this.$selected, (Function0) this.$onMenuButtonClick, this.$showButton, this.$$changed, this.$$changed$delegate, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ChatKt.messageRowContent((String) this.$onClick, this.$selected, this.$showButton, (Function2) this.$onMenuButtonClick, this.$$changed, this.$$changed$delegate, composer2, intValue2);
            // Any id other than 0 or 1 lands here; only the Function1/Modifier constructor sets 2.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return DesignSystemKt.designSwitchWithArgs(this.$selected, (Function1) this.$onClick, (Modifier) this.$onMenuButtonClick, this.$showButton, this.$$changed, this.$$changed$delegate, composer3, intValue3);
        }
    }
}
