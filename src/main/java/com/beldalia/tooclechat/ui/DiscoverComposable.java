/*
 * Forwards a Composer and an int to one of two composables, together with an int and an object
 * stored at construction. The constructor used fixes the id: the DiscoverViewModel constructor
 * sets 0, which calls updateDiscoverScreen, and the Function1 constructor sets 1, which calls
 * renderCardTemplatePicker.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.viewmodel.DiscoverViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DiscoverComposable implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final int $activeSessionId;
    /**
     * Holds the DiscoverViewModel for id 0 and the Function1 for id 1, so it is typed Object and
     * cast in each branch.
     */
    public final Object $onSessionMenu;

    public DiscoverComposable(int i2, int i3, Function1 onSessionMenu) {
        this.$r8$classId = 1;
        this.$activeSessionId = i2;
        this.$onSessionMenu = onSessionMenu;
        this.$$changed = i3;
    }

    public DiscoverComposable(DiscoverViewModel discoverViewModel, int i2, int i3) {
        this.$r8$classId = 0;
        this.$onSessionMenu = discoverViewModel;
        this.$activeSessionId = i2;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        // Both casts happen before the switch because every branch takes the same Composer and
        // int.
        Composer prov = (Composer) obj;
        int i2 = ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                int i3 = this.$activeSessionId;
                int i4 = this.$$changed;
                return DiscoverScreenKt.updateDiscoverScreen((DiscoverViewModel) this.$onSessionMenu, i3, i4, prov, i2);
            default:
                return EditBusinessCardViewKt.renderCardTemplatePicker(this.$activeSessionId, (Function1) this.$onSessionMenu, this.$$changed, prov, i2);
        }
    }
}
