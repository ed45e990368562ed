/*
 * Maps AiShopLanguage to a JSON object keyed "1" and "2", and also accepts named alias keys when
 * reading. Writing emits only the numeric keys, so alias keys are not round-tripped.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Custom serializer for the language object, which uses
 * **numeric string keys**:
 *
 * - key `"1"` (or `"code"`) → code
 * - key `"2"` (or `"name"`, `"display"`) → display name
 */
object AiShopLanguageSerializer : KSerializer<AiShopLanguage> {

    /**
     * The element names code and name describe the shape only; the real JSON keys are set in
     * deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("AiShopLanguage") {
            element<String>("code")
            element<String>("name")
        }

    // Deserialize from the numeric-key JSON object; non-JSON input yields an empty language.
    override fun deserialize(decoder: Decoder): AiShopLanguage {
        val input = decoder as? JsonDecoder ?: return AiShopLanguage("", "")
        // JSON that is not an object, such as an array, also yields the empty language, whose
        // isValid is false.
        val obj = input.decodeJsonElement() as? JsonObject ?: return AiShopLanguage("", "")

        // First non-blank primitive value among the given keys, or "".
        fun pick(vararg keys: String): String =
            keys.firstNotNullOfOrNull { k ->
                (obj[k] as? JsonPrimitive)?.contentOrNull?.takeIf { !it.isBlank() }
            } ?: ""

        // Key order sets priority: a non-blank "1" wins over "code", while a blank or null "1"
        // falls through to "code".
        val code = pick("1", "code").stripZeroWidth()
        val name = pick("2", "name", "display").stripZeroWidth()

        // Example: {"1":"en"} gives code "en" and displayName "en". A name that is blank after
        // stripZeroWidth also falls back to the code.
        return AiShopLanguage(code = code, displayName = name.ifBlank { code })
    }

    // Serialize back to the numeric-key JSON object.
    override fun serialize(encoder: Encoder, value: AiShopLanguage) {
        encoder.encodeSerializableValue(
            JsonObject.serializer(),
            JsonObject(
                mapOf(
                    "1" to JsonPrimitive(value.code),
                    "2" to JsonPrimitive(value.displayName),
                ),
            ),
        )
    }
}
