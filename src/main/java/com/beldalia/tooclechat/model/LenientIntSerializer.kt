/*
 * Decodes one Int field leniently by looking at the raw JSON element, and encodes it as a plain
 * number.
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
 * Numbers and numeric strings give their value, so 7 and "7" both give 7; JsonNull, objects,
 * arrays and text that is not an Int give 0.
 */
object LenientIntSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LenientInt", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Int {
        val jDecoder = decoder as? JsonDecoder ?: return decoder.decodeInt()
        val tree = jDecoder.decodeJsonElement()
        return (tree as? JsonPrimitive)?.contentOrNull?.trim()?.toIntOrNull() ?: 0
    }

    override fun serialize(encoder: Encoder, value: Int) {
        encoder.encodeInt(value)
    }
}
