/*
 * Decodes tag names through unescapeTagName and encodes the stored string as is, with no
 * re-escaping. JSON and non-JSON formats take separate read paths.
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
 * Decodes a tag name and passes it through [unescapeTagName]; non-primitive JSON values decode as an empty name.
 */
object TagNameUnescapeSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("TagNameUnescape", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String {
        val raw = if (decoder is JsonDecoder) {
            // A JSON null is a JsonPrimitive whose contentOrNull is null, so null also falls back
            // to the empty string.
            val el = decoder.decodeJsonElement() as? JsonPrimitive
            el?.contentOrNull ?: ""
        } else {
            // Non-JSON formats read a plain string.
            decoder.decodeString()
        }
        // The empty fallback goes through unescapeTagName as well.
        return raw.unescapeTagName()
    }

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }
}
