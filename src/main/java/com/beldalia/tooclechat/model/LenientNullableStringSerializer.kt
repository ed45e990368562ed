/*
 * Decodes one nullable String field leniently by looking at the raw JSON element; null is written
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
 * Strings, numbers and booleans give their text, so 42 becomes "42"; JsonNull, objects and arrays
 * give null.
 */
object LenientNullableStringSerializer : KSerializer<String?> {
    private val delegate = String.serializer().nullable
    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun deserialize(decoder: Decoder): String? {
        val jDecoder = decoder as? JsonDecoder ?: return delegate.deserialize(decoder)
        return (jDecoder.decodeJsonElement() as? JsonPrimitive)?.contentOrNull
    }

    override fun serialize(encoder: Encoder, value: String?) {
        delegate.serialize(encoder, value)
    }
}
