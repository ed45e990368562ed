/*
 * Binds one MutableState to one of seven screen functions chosen by the constructor's int. Ids 0
 * to 5 treat the two invoke arguments as a Composer and an int and forward them after the state.
 * Every other id treats them as an Integer tag id and a Boolean selection flag and calls
 * toggleFriendTag. The caller must pass argument types that match the chosen id, or the casts
 * throw ClassCastException.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class MutableStateComposable implements Function2 {
    public final int $r8$classId;
    /**
     * Whatever state the constructor received is passed as the first argument in every branch.
     */
    public final MutableState $showConfirmDeleteDialog;

    public MutableStateComposable(MutableState mutableState, int i2) {
        this.$r8$classId = i2;
        this.$showConfirmDeleteDialog = mutableState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.$r8$classId) {
            case 0:
                Composer prov = (Composer) p0;
                int i2 = ((Integer) p1).intValue();
                return DiscoverScreenKt.confirmDialogButton(this.$showConfirmDeleteDialog, prov, i2);
            case 1:
                Composer prov2 = (Composer) p0;
                int i3 = ((Integer) p1).intValue();
                return EditBusinessCardViewKt.renderPermissionDialog(this.$showConfirmDeleteDialog, prov2, i3);
            case 2:
                Composer prov3 = (Composer) p0;
                int i4 = ((Integer) p1).intValue();
                return FriendViewKt.deleteDialogButtonContent(this.$showConfirmDeleteDialog, prov3, i4);
            case 3:
                Composer prov4 = (Composer) p0;
                int i5 = ((Integer) p1).intValue();
                return MineViewKt.dismissTextButton(this.$showConfirmDeleteDialog, prov4, i5);
            case 4:
                Composer prov5 = (Composer) p0;
                int i6 = ((Integer) p1).intValue();
                return TagListScreenKt.TagFriendSearchField(this.$showConfirmDeleteDialog, prov5, i6);
            case 5:
                Composer prov6 = (Composer) p0;
                int i7 = ((Integer) p1).intValue();
                return TagListScreenKt.TagListOverlay(this.$showConfirmDeleteDialog, prov6, i7);
            // Example: id 6 with arguments 3 and true calls toggleFriendTag with tag id 3 and
            // selected true; a null argument throws NullPointerException on unboxing.
            default:
                int tagId = ((Integer) p0).intValue();
                boolean isSelected = ((Boolean) p1).booleanValue();
                return TagRemarkViewKt.toggleFriendTag(this.$showConfirmDeleteDialog, tagId, isSelected);
        }
    }
}
