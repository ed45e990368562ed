/*
 * Decodes a nullable FriendTag list so that a malformed tag field becomes null instead of failing
 * the enclosing object. The value is read as a raw tree first, and only arrays are passed to the
 * list serializer through the same Json instance.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder

/**
 * FriendTag 列表字段的容错 serializer。
 *
 * **策略**：
 * - JSON 是数组 → 委托 `ListSerializer(FriendTag.serializer()).nullable` 实际解码，失败返回 `null`（不影响其它字段）
 * - JSON 是字符串 / 对象 / 原语，或非 JsonDecoder → 直接返回 `null`
 */
object LenientTagListSerializer : KSerializer<List<FriendTag>?> {
    /**
     * The nullable wrapper lets the descriptor and encoding accept a null list.
     */
    private val delegate = ListSerializer(FriendTag.serializer()).nullable
    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun deserialize(decoder: Decoder): List<FriendTag>? {
        val jDecoder = decoder as? JsonDecoder ?: return null
        val tree = jDecoder.decodeJsonElement()
        if (tree !is JsonArray) {
            // 字符串 / 对象 / 原语 / JsonNull → 丢弃 tag
            return null
        }
        // Any exception while decoding the elements, such as one bad tag inside the array, turns
        // the whole list into null.
        return runCatching {
            jDecoder.json.decodeFromJsonElement(delegate, tree)
        }.getOrNull()
    }

    override fun serialize(encoder: Encoder, value: List<FriendTag>?) {
        delegate.serialize(encoder, value)
    }
}
