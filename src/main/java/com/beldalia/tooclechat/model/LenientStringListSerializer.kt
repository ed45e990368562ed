/*
 * Decodes a list of strings leniently: a JSON array gives the text of its elements, and a single
 * string is read as a language list by parseLangArray. Encodes as a plain string array.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Array elements that are not primitives become "". JsonNull, objects and other values give an
 * empty list.
 */
object LenientStringListSerializer : KSerializer<List<String>> {
    private val delegate = ListSerializer(String.serializer())
    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun deserialize(decoder: Decoder): List<String> {
        val jDecoder = decoder as? JsonDecoder ?: return delegate.deserialize(decoder)
        return when (val tree = jDecoder.decodeJsonElement()) {
            is JsonArray -> tree.map { (it as? JsonPrimitive)?.contentOrNull.orEmpty() }
            is JsonPrimitive -> parseLangArray(tree.contentOrNull.orEmpty())
            else -> emptyList()
        }
    }

    override fun serialize(encoder: Encoder, value: List<String>) {
        delegate.serialize(encoder, value)
    }
}
