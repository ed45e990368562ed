/*
 * Decodes a JSON object into an insertion-ordered string map without failing on odd values, and
 * encodes through the standard string-map serializer. Decoding reads the whole value as a tree and
 * then copies each entry, so key order follows the JSON object.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Map<String, String> 的逐值容错 serializer。
 *
 * 任何值节点非字符串原语（null / 数字 / 布尔 / 嵌套对象 / 数组）都映射成空串；
 * 非 JsonDecoder 或整体不是 JSON 对象时返回空 map。
 */
object LenientStringMapSerializer : KSerializer<Map<String, String>> {
    override val descriptor: SerialDescriptor = MapSerializer(String.serializer(), String.serializer()).descriptor

    override fun deserialize(decoder: Decoder): Map<String, String> {
        // Formats other than JSON give an empty map instead of an error.
        val jDecoder = decoder as? JsonDecoder ?: return emptyMap()
        val tree = jDecoder.decodeJsonElement()
        if (tree !is JsonObject) return emptyMap()
        val out = LinkedHashMap<String, String>(tree.size)
        for ((k, v) in tree) {
            val vPrim = v as? JsonPrimitive
            // contentOrNull gives the literal text of strings, numbers and booleans, so 3 becomes
            // "3" and true becomes "true", while JsonNull, objects and arrays become "".
            out[k] = vPrim?.contentOrNull.orEmpty()
        }
        return out
    }

    override fun serialize(encoder: Encoder, value: Map<String, String>) {
        encoder.encodeSerializableValue(
            MapSerializer(String.serializer(), String.serializer()),
            value
        )
    }
}
