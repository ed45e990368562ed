/*
 * Converts FriendTag lists to and from JSON text via tagJson; a null or empty list is stored as
 * null.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.builtins.ListSerializer

class TagListConverter {
    fun fromFriendTagList(tag: List<FriendTag>?): String? {
        return if (tag.isNullOrEmpty()) null else tagJson.encodeToString(
            ListSerializer(FriendTag.serializer()), tag
        )
    }

    fun toFriendTagList(tagString: String?): List<FriendTag>? {
        // Blank input yields null, but text that fails to decode yields an empty list.
        return if (tagString.isNullOrBlank()) null else runCatching {
            tagJson.decodeFromString(ListSerializer(FriendTag.serializer()), tagString)
        }.getOrDefault(emptyList())
    }
}
