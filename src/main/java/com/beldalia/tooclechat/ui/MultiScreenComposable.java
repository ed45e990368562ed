/*
 * Packs a target object and a state object with an integer selector, and on invoke routes the two
 * call arguments to one of eleven screen functions chosen by that selector. The fields are set
 * once in a constructor and only read afterwards, so one instance always dispatches to the same
 * function. For every selector except 2, the first argument is cast to Composer and the second
 * unboxed as an int. A selector that does not match the field types shows up as a
 * ClassCastException at invoke time, not at construction.
 */
package com.beldalia.tooclechat.ui;

import android.graphics.Bitmap;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.viewmodel.DiscoverViewModel;
import com.beldalia.tooclechat.viewmodel.MineViewModel;
import com.beldalia.tooclechat.viewmodel.ResetPasswordViewModel;

import java.util.List;

public final class MultiScreenComposable implements x6.e_2 {
    /**
     * Selects the branch in invoke: 0 to 9 pick a named case, and any other value, including
     * negatives, falls to the search branch.
     */
    public final int kind;
    public final Object state;
    public final Object target;

    /**
     * Fixes the selector to 4, so invoke passes state first and the view model second to the
     * discover content, the only case where state comes before target.
     */
    public MultiScreenComposable(DiscoverViewModel discoverViewModel, MutableState state) {
        this.kind = 4;
        this.state = state;
        this.target = discoverViewModel;
    }

    /**
     * The caller must pair kind with matching runtime types for target and state, because the
     * casts happen only in invoke; for example kind 5 needs a List target and a MutableIntState.
     */
    public MultiScreenComposable(Object target, Object state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return AvatarCropScreenKt.avatarCropContent((Bitmap) this.target, (MutableState) this.state, (Composer) first, ((Integer) second).intValue());
            case 1:
                return ChatKt.chatActionsContent((x6.a_2) this.target, (x6.a_2) this.state, (Composer) first, ((Integer) second).intValue());
            case 2:
                // Here both arguments are unboxed as Integers rather than read as a Composer and
                // an int, so this branch fits only a two-int call.
                return ChatKt.chatUpdateIntStates((MutableIntState) this.target, (MutableIntState) this.state, ((Integer) first).intValue(), ((Integer) second).intValue());
            case 3:
                return ContactViewKt.contactStateContent((State) this.target, (MutableState) this.state, (Composer) first, ((Integer) second).intValue());
            case 4:
                return DiscoverScreenKt.discoverContent((MutableState) this.state, (DiscoverViewModel) this.target, (Composer) first, ((Integer) second).intValue());
            case 5:
                return FileSourceScreenKt.fileSourceContent((List) this.target, (MutableIntState) this.state, (Composer) first, ((Integer) second).intValue());
            case 6:
                return LoginViewKt.loginSheetContent((NavHostController) this.target, (BottomSheetScaffoldState) this.state, (Composer) first, ((Integer) second).intValue());
            case 7:
                return MessageViewKt.messageTextContent((String) this.target, (MutableState) this.state, (Composer) first, ((Integer) second).intValue());
            case 8:
                return MineViewKt.mineContent((MineViewModel) this.target, (MutableState) this.state, (Composer) first, ((Integer) second).intValue());
            case 9:
                return ModifyPasswordViewKt.modifyPasswordContent((ResetPasswordViewModel) this.target, (MutableState) this.state, (Composer) first, ((Integer) second).intValue());
            default:
                return SearchScreenKt.searchContent((x6.c_2) this.target, (MutableState) this.state, (Composer) first, ((Integer) second).intValue());
        }
    }
}
