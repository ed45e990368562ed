/*
 * Decodes one string field leniently by looking at the raw JSON element, and encodes it as a plain
 * string.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * String 字段的逐字段容错 serializer。
 *
 * 本 serializer 用 JsonDecoder 拿到原始 JsonElement 后，把任意非字符串原语节点
 * （JsonNull / 对象 / 数组）映射成空串，原语节点取 content 透传；非 JsonDecoder
 * 路径走默认 decodeString。
 */
object LenientStringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LenientString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String {
        // Outside JSON there is no tree to inspect, so the value is read with plain decodeString.
        val jDecoder = decoder as? JsonDecoder ?: return decoder.decodeString()
        val tree = jDecoder.decodeJsonElement()
        // JsonNull or any object or array gives ""; other primitives give their text, so 42
        // becomes "42" and false becomes "false".
        return (tree as? JsonPrimitive)?.contentOrNull.orEmpty()
    }

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }
}
