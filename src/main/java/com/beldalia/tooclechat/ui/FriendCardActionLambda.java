/*
 * Pairs a FriendCardViewModel with a friend id and, on each call, passes both to
 * FriendCardScreenKt.loadCard for variant 0 or FriendCardScreenKt.addFriend for any other value,
 * returning that function's result.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.viewmodel.FriendCardViewModel;

import kotlin.jvm.functions.Function0;

public final class FriendCardActionLambda implements Function0 {
    public final int variant;

    public final FriendCardViewModel viewModel;

    public final String friendId;

    /**
     * The third parameter is the variant.
     */
    public FriendCardActionLambda(FriendCardViewModel friendCardViewModel, String str, int i) {
        variant = i;
        viewModel = friendCardViewModel;
        this.friendId = str;
    }

    public Object loadCard() {
        return FriendCardScreenKt.loadCard(viewModel, this.friendId);
    }

    public Object addFriend() {
        return FriendCardScreenKt.addFriend(viewModel, this.friendId);
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                return loadCard();
            default:
                return addFriend();
        }
    }
}
