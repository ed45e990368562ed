/*
 * Holds three callbacks and an int flag word and, when invoked with a composer and an int, passes
 * all of them to either the avatar picker bottom sheet of the business card editor or the contact
 * actions of the friend view. Kind 0 picks the first; any other kind picks the second.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

public final class ActionPairContentLambda implements x6.e_2 {
    public final int kind;

    public final int flags;
    public final x6.a_2 first;
    public final x6.a_2 second;
    public final x6.a_2 third;

    public ActionPairContentLambda(x6.a_2 first, x6.a_2 second, x6.a_2 third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object contactActionsRecompose;
        switch(kind) {
            case 0:
                // Callbacks are passed in constructor order, and p2 is unboxed, so a null p2
                // throws.
                contactActionsRecompose = EditBusinessCardViewKt.renderAvatarPickerBottomSheet(this.first, this.second, (x6.a_2) this.third, this.flags, (Composer) p1, ((Integer) p2).intValue());
                break;
            default:
                contactActionsRecompose = FriendViewKt.contactActionsRecompose(this.first, this.second, (x6.a_2) this.third, this.flags, (Composer) p1, ((Integer) p2).intValue());
                break;
        }
        return contactActionsRecompose;
    }
}
