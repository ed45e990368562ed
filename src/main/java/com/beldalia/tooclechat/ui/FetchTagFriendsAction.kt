/*
 * When invoked with no arguments, requests the friends of a fixed tag by its id.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.FriendTag
import com.beldalia.tooclechat.viewmodel.TagViewModel

class FetchTagFriendsAction(
    private val viewModel: TagViewModel,
    private val tag: FriendTag
) : () -> Unit {

    override fun invoke() {
        viewModel.getFriendsByTag(tag.id)
    }
}
