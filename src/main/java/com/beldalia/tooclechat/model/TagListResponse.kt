/*
 * One page of a friend-tag listing decoded from JSON: tag groups, friends with no tag, and paging
 * counters read through LenientIntSerializer. Every field has a default, so any absent key still
 * decodes, as page 1 of 1 with zero records.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing untagged list decodes as null, while a missing tag list becomes empty.
 */
@Serializable
data class TagListResponse(
    @SerialName("no_tag_list") val unTagFriends: List<Friend>? = null,
    @SerialName("tag_list") val tagsList: List<FriendTag> = emptyList(),
    @SerialName("curr_page") @Serializable(with = LenientIntSerializer::class) val currPage: Int = 1,
    @SerialName("page_record") @Serializable(with = LenientIntSerializer::class) val pageRecord: Int = 0,
    @SerialName("pw_rec_total") @Serializable(with = LenientIntSerializer::class) val recTotal: Int = 0,
    @SerialName("pw_page_total") @Serializable(with = LenientIntSerializer::class) val pageTotal: Int = 1
)
