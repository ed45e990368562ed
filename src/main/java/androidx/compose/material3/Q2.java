/*
 * Dispatches a two-argument invoke to one of twenty targets chosen by a, forwarding two captured
 * objects d and b, the captured int c, the Composer and the unboxed Integer. Most branches call a
 * static method that takes an instance of its declaring class first and a scope, state or menu
 * object second. The rest hand the two objects to helpers for text fields, tabs, drawers, search
 * and sheets. Both objects are untyped, so a variant that does not match the stored types fails
 * with ClassCastException when invoke runs.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import x6.e_2;
import x6.f_2;

public final class Q2 implements e_2 {
    public final int a;
    public final Object d;
    public final Object b;
    public final int c;

    /**
     * In the general constructor, first goes into d and second into b, and most branches pass d
     * first and b second.
     */
    public Q2(Object first, Object second, int flags, int variant) {
        this.a = variant;
        this.d = first;
        this.b = second;
        this.c = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.a;
        Composer composer = (Composer) composerObject;
        // Both casts run before the switch, so a null or non-Integer flagsObject fails for every
        // variant before any branch is chosen.
        int intValue = (Integer) flagsObject;
        switch (variant) {
            case 0:
                return OutlinedTextFieldDefaults$decorator$2.a((OutlinedTextFieldDefaults$decorator$2) this.d, (e_2) this.b, this.c, composer, intValue);
            case 1:
                return TextFieldDefaults$decorator$2.a((TextFieldDefaults$decorator$2) this.d, (e_2) this.b, this.c, composer, intValue);
            case 2:
                return ClickableAppBarItem.b((ClickableAppBarItem) this.d, (AppBarMenuState) this.b, this.c, composer, intValue);
            case 3:
                return CustomAppBarItem.a((CustomAppBarItem) this.d, (AppBarMenuState) this.b, this.c, composer, intValue);
            case 4:
                // Branch 4 passes the colors held in d ahead of the calendar model held in b.
                CalendarModel calendarModel = (CalendarModel) this.b;
                int flags = this.c;
                return DatePickerKt.G((DatePickerColors) this.d, calendarModel, flags, composer, intValue);
            case 5:
                return DefaultBasicAlertDialogOverride.a((DefaultBasicAlertDialogOverride) this.d, (BasicAlertDialogOverrideScope) this.b, this.c, composer, intValue);
            case 6:
                return DefaultModalWideNavigationRailOverride.b((DefaultModalWideNavigationRailOverride) this.d, (ModalWideNavigationRailOverrideScope) this.b, this.c, composer, intValue);
            case 7:
                return DefaultNavigationBarOverride.a((DefaultNavigationBarOverride) this.d, (NavigationBarOverrideScope) this.b, this.c, composer, intValue);
            case 8:
                return DefaultNavigationRailOverride.a((DefaultNavigationRailOverride) this.d, (NavigationRailOverrideScope) this.b, this.c, composer, intValue);
            case 9:
                return DefaultShortNavigationBarOverride.a((DefaultShortNavigationBarOverride) this.d, (ShortNavigationBarOverrideScope) this.b, this.c, composer, intValue);
            case 10:
                return DefaultSingleRowTopAppBarOverride.a((DefaultSingleRowTopAppBarOverride) this.d, (SingleRowTopAppBarOverrideScope) this.b, this.c, composer, intValue);
            case 11:
                return DefaultTwoRowsTopAppBarOverride.b((DefaultTwoRowsTopAppBarOverride) this.d, (TwoRowsTopAppBarOverrideScope) this.b, this.c, composer, intValue);
            case 12:
                return DefaultWideNavigationRailOverride.a((DefaultWideNavigationRailOverride) this.d, (WideNavigationRailOverrideScope) this.b, this.c, composer, intValue);
            case 13:
                f_2 scopedSlot = (f_2) this.b;
                int flags2 = this.c;
                return NavigationDrawerKt.C((DrawerState) this.d, scopedSlot, flags2, composer, intValue);
            case 14:
                Shape shape = (Shape) this.b;
                int flags3 = this.c;
                return NavigationItemKt.f((InteractionSource) this.d, shape, flags3, composer, intValue);
            case 15:
                x6.a_2 action = (x6.a_2) this.b;
                int flags4 = this.c;
                return SearchBarKt.c((InteractionSource) this.d, action, flags4, composer, intValue);
            case 16:
                e_2 content = (e_2) this.b;
                int flags5 = this.c;
                return SheetDefaultsKt.d((ColumnScope) this.d, content, flags5, composer, intValue);
            case 17:
                // Branch 17 sends b first and d second, the reverse of the other branches. The
                // dedicated constructor below stores firstSlot in b, so TabKt.b receives firstSlot
                // and then secondSlot. If the instance is built through the general constructor
                // with variant 17, first arrives as the second argument instead.
                e_2 secondSlot = (e_2) this.d;
                return TabKt.b((e_2) this.b, secondSlot, this.c, composer, intValue);
            case 18:
                e_2 textContent = (e_2) this.b;
                int flags6 = this.c;
                return TextKt.d((TextStyle) this.d, textContent, flags6, composer, intValue);
            // Variant 19 and any value outside 0 to 18 land on ToggleableAppBarItem.a.
            default:
                return ToggleableAppBarItem.a((ToggleableAppBarItem) this.d, (AppBarMenuState) this.b, this.c, composer, intValue);
        }
    }

    /**
     * Fixes variant 17 and places the two slots to suit that branch's reversed reading order.
     */
    public Q2(e_2 firstSlot, e_2 secondSlot, int flags) {
        this.a = 17;
        this.b = firstSlot;
        this.d = secondSlot;
        this.c = flags;
    }
}
