/*
 * Groups unrelated two-argument targets behind one invoke. Branches 0 to 7 call content functions
 * with a Composer and an unboxed Integer. Branches 8 to 11 call save, key and match helpers that
 * take other argument types. What both parameters mean depends entirely on branch, so the caller
 * must pass the pair that branch expects or a ClassCastException follows.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import com.beldalia.tooclechat.model.FriendTag;
import com.beldalia.tooclechat.model.TagFriend;

public final class MiscSingletonContent implements x6.e_2 {
    // Selects which lambda body invoke runs.
    public final int branch;

    public MiscSingletonContent(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.branch) {
            case 0:
                return ComposableSingletons$MineViewKt.chevronRightAtLogout((Composer) first, ((Integer) second).intValue());
            case 1:
                return ComposableSingletons$MineViewKt.logoutConfirmMessageText((Composer) first, ((Integer) second).intValue());
            case 2:
                return ComposableSingletons$MineViewKt.deleteAccountMessageText((Composer) first, ((Integer) second).intValue());
            case 3:
                return ComposableSingletons$MineViewKt.resetPasswordLoginText((Composer) first, ((Integer) second).intValue());
            case 4:
                return ComposableSingletons$MineViewKt.chevronRightAtPassword((Composer) first, ((Integer) second).intValue());
            case 5:
                return ComposableSingletons$RegisterViewKt.visibilityIconContent((Composer) first, ((Integer) second).intValue());
            case 6:
                return ComposableSingletons$SearchScreenKt.searchIconContent((Composer) first, ((Integer) second).intValue());
            case 7:
                return ComposableSingletons$TagListScreenKt.tagEditIcon((Composer) first, ((Integer) second).intValue());
            case 8:
                // Branch 8 passes a SaverScope and a RegisterFormState to saveRegisterFormState
                // and returns whatever it returns.
                return RegisterViewKt.saveRegisterFormState((SaverScope) first, (RegisterFormState) second);
            case 9:
                // Branch 9 and the default both cast first to Integer and second to FriendTag, but
                // they call different functions: tagPickerItemKey and tagItemKey. first stays a
                // boxed Integer here, so it is not unboxed in this class.
                return TagListScreenKt.tagPickerItemKey((Integer) first, (FriendTag) second);
            case 10:
                // Branch 10 expects a TagFriend and a String, in that order.
                return TagListScreenKt.matchesTagKey((TagFriend) first, (String) second);
            default:
                return TagListScreenKt.tagItemKey((Integer) first, (FriendTag) second);
        }
    }
}
