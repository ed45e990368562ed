/*
 * Decodes the company object of AI-shop replies so that an absent or malformed company becomes
 * null instead of failing the enclosing object.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

/**
 * Only a JSON object is decoded, through AiShopCompany's own serializer on the same Json
 * instance; an empty array, a string, JsonNull or an object that fails to decode give null.
 */
object LenientAiShopCompanySerializer : KSerializer<AiShopCompany?> {
    private val delegate = AiShopCompany.serializer().nullable
    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun deserialize(decoder: Decoder): AiShopCompany? {
        val jDecoder = decoder as? JsonDecoder ?: return null
        val tree = jDecoder.decodeJsonElement() as? JsonObject ?: return null
        return runCatching {
            jDecoder.json.decodeFromJsonElement(AiShopCompany.serializer(), tree)
        }.getOrNull()
    }

    override fun serialize(encoder: Encoder, value: AiShopCompany?) {
        delegate.serialize(encoder, value)
    }
}
