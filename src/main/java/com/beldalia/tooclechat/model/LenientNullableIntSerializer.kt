/*
 * Decodes one nullable Int field leniently by looking at the raw JSON element; null is written
 * back as JSON null.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Numbers and numeric strings give their value; JsonNull, objects, arrays and text that is not an
 * Int give null.
 */
object LenientNullableIntSerializer : KSerializer<Int?> {
    private val delegate = Int.serializer().nullable
    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun deserialize(decoder: Decoder): Int? {
        val jDecoder = decoder as? JsonDecoder ?: return delegate.deserialize(decoder)
        val tree = jDecoder.decodeJsonElement()
        return (tree as? JsonPrimitive)?.contentOrNull?.trim()?.toIntOrNull()
    }

    override fun serialize(encoder: Encoder, value: Int?) {
        delegate.serialize(encoder, value)
    }
}
