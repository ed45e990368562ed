/*
 * Pairs a FriendTag with its TagFriend list; defaults cover fields missing when decoded.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class TagFriendList(
    val tag: FriendTag = FriendTag(),
    val list: List<TagFriend> = emptyList(),
)
