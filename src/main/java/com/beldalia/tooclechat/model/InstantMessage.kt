/*
 * Serializable chat message whose delivery state lives in Compose observable state, plus string
 * keys for matching messages. Both keys join sender, the type's ordinal and the Stickers-canonical
 * content, and mergeKey also appends the timestamp.
 */
package com.beldalia.tooclechat.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.beldalia.tooclechat.utils.Stickers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

@Serializable
data class InstantMessage(
    val type: MessageType,
    val sender: String = "",
    val receiver: String = "",
    val timestamp: Long = System.currentTimeMillis(),
    val content: String = "",
    val messageId: String = "",
    val translate: String? = null,
    @Serializable(with = MessageStateHolderSerializer::class)
    val state: MutableState<MessageState> = mutableStateOf(MessageState.SENT)
) {
    // 内容比较用的 key（懒初始化，只算一次）
    private val contentKeyCache: String by lazy {
        Stickers.canonical(content)
    }

    // 常用 key 也做一次缓存
    val stableKey: String by lazy { mergeKey() }
    /**
     * Each instance computes its keys once, on first access. A copy() builds a new instance, so
     * its keys are computed again from its own fields.
     */
    val stableLooseKey: String by lazy { looseKey() }

    /**
     * Receiver and timestamp are left out, so the same sender sending the same content twice gives
     * equal keys.
     */
    fun looseKey(): String =
        "$sender|${type.ordinal}|$contentKeyCache"

    fun mergeKey(): String =
        "$sender|${type.ordinal}|$contentKeyCache|$timestamp"

    // 内容比较：state 按当前值比较
    fun sameContentAs(other: InstantMessage): Boolean =
        type == other.type &&
                sender == other.sender &&
                receiver == other.receiver &&
                timestamp == other.timestamp &&
                content == other.content &&
                messageId == other.messageId &&
                translate == other.translate &&
                state.value == other.state.value
}

/** Writes a message's state holder as the MessageState it holds, and reads it into a new holder. */
internal object MessageStateHolderSerializer : KSerializer<MutableState<MessageState>> {
    private val state = serializer<MessageState>()
    override val descriptor: SerialDescriptor = state.descriptor
    override fun serialize(encoder: Encoder, value: MutableState<MessageState>) =
        encoder.encodeSerializableValue(state, value.value)
    override fun deserialize(decoder: Decoder): MutableState<MessageState> =
        mutableStateOf(decoder.decodeSerializableValue(state))
}
