/*
 * Binds one Friend to openFriend, giving a no-argument callback that opens it.
 */
package com.beldalia.tooclechat.ui

private class OpenFriendAction(
    private val openFriend: (com.beldalia.tooclechat.model.Friend) -> Unit,
    private val friend: com.beldalia.tooclechat.model.Friend
) : () -> Unit {
    override fun invoke() {
        openFriend(friend)
    }
}
