/*
 * Removes embedded search-JSON markup from replies and reads trimmed search fields, treating null
 * as empty.
 *
 * Wraps the Discover API in three calls: a paged search, a batch of short briefs for names, and a
 * streamed chat read as server-sent events. Each public call switches to Dispatchers.IO and wraps
 * its work in runCatching, so errors come back as Result.failure and are logged rather than
 * thrown. The streamed reply goes from streamChat to readSse, which splits the byte stream into
 * frames and hands each one to parseEvent. Every text delta grows one accumulated reply, and the
 * listener is called with it as it grows.
 */
package com.beldalia.tooclechat.repository

import com.beldalia.tooclechat.model.DiscoverSearchParams
import android.util.Log
import com.beldalia.tooclechat.api.DiscoverApi
import com.beldalia.tooclechat.model.DiscoverBriefRequest
import com.beldalia.tooclechat.model.DiscoverChatMessage
import com.beldalia.tooclechat.model.DiscoverFilterGroup
import com.beldalia.tooclechat.model.DiscoverSearchData
import com.beldalia.tooclechat.model.DiscoverSearchRequest
import com.beldalia.tooclechat.model.DiscoverStreamDone
import com.beldalia.tooclechat.model.DiscoverStreamRequest
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import okio.Buffer
import okhttp3.ResponseBody

/** 去掉回复中的 <SEARCH_JSON> 块；未闭合的尾部块也一并截掉。 */
fun cleanDiscoverReply(text: String): String {
    // The lazy match removes each closed block on its own.
    var s = Regex("<SEARCH_JSON>[\\s\\S]*?</SEARCH_JSON>").replace(text, "")
    val idx = s.indexOf("<SEARCH_JSON>")
    if (idx >= 0) {
        s = s.substring(0, idx)
    }
    return s.trim()
}

val DiscoverSearchParams.productOrEmpty: String
    get() = product.orEmpty().trim()

val DiscoverSearchParams.typeOrEmpty: String
    get() = type.orEmpty().trim()

/**
 * Discover 仓储：搜索 / 简介 / SSE 流式咨询。
 */
class DiscoverRepository(private val api: DiscoverApi) {

    /**
     * Both the done-event decode and parseEvent use this parser; it ignores unknown keys and
     * accepts lenient syntax, so extra server fields don't make a frame fail.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        explicitNulls = false
    }

    /** 去掉值为空白的选项，并丢弃没有剩余选项的分组。 */
    private fun normalizeFilters(raw: List<DiscoverFilterGroup>): List<DiscoverFilterGroup> =
        raw.mapNotNull { g ->
            val values = g.values.filter { !it.value.isNullOrBlank() }
            // For example, a group with values "", "A" keeps only "A", and a group whose values
            // are all blank is dropped.
            if (values.isEmpty()) null else g.copy(values = values)
        }

    suspend fun search(
        type: String,
        product: String,
        page: Int,
        filters: Map<String, List<String>>,
    ): Result<DiscoverSearchResult> = withContext(Dispatchers.IO) {
        runCatching {
            // Filter keys with empty value lists are removed before sending, and the page size is
            // always PAGE_RECORD.
            val body = DiscoverSearchRequest(
                type,
                product,
                page,
                PAGE_RECORD,
                filters.filterValues { it.isNotEmpty() },
            )
            val resp = api.search(body)
            // A response that is not successful becomes a failure carrying the server message, or
            // a fixed text if there is none.
            if (!resp.success) error(resp.message ?: "search failed")
            val d: DiscoverSearchData = resp.data ?: error("search 无 data")
            DiscoverSearchResult(
                items = d.list,
                suppliers = d.suppliers,
                filters = normalizeFilters(d.availableFilters),
                currentPage = d.currentPage,
                pageTotal = d.pageTotal,
                recordTotal = d.recordTotal,
            )
        }.onFailure { Log.w(TAG, "search 失败 type=$type product=$product page=$page", it) }
    }

    suspend fun briefs(names: List<String>, hint: String?): Result<Map<String, String>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Empty input, a response that is not successful, or a missing list all give an
                // empty map rather than a failure; only exceptions give failure.
                if (names.isEmpty()) return@runCatching emptyMap()
                val resp = api.briefs(DiscoverBriefRequest(names, hint.orEmpty()))
                if (!resp.success) return@runCatching emptyMap()
                val list = resp.data?.briefs ?: return@runCatching emptyMap()
                buildMap {
                    // Briefs are matched to names by position: with names a, b, c and briefs "x",
                    // " ", the result is {a=x}, since blank or missing entries are left out.
                    names.forEachIndexed { i, name ->
                        val text = list.getOrNull(i)?.trim().orEmpty()
                        if (text.isNotEmpty()) put(name, text)
                    }
                }
            }.onFailure { Log.w(TAG, "briefs 失败", it) }
        }

    /**
     * 流式咨询：读取 SSE，对每次累计+清洗后的 reply 调用 [onDelta]；返回最终结果。
     * 取消协程即关闭流；错误返回 Result.failure。
     */
    suspend fun streamChat(
        messages: List<DiscoverChatMessage>,
        onDelta: suspend (String) -> Unit,
    ): Result<DiscoverStreamDone> = withContext(Dispatchers.IO) {
        runCatching {
            // use closes the body when reading ends, fails or is cancelled, which closes the
            // stream.
            val responseBody = api.stream(DiscoverStreamRequest(messages))
            responseBody.use { body ->
                readSse(body, onDelta)
            }
        }.onFailure { Log.w(TAG, "streamChat 失败", it) }
    }

    private suspend fun readSse(body: ResponseBody, onDelta: suspend (String) -> Unit): DiscoverStreamDone {
        val source = body.source()
        val accumulated = StringBuilder()
        var done: DiscoverStreamDone? = null
        var serverError: String? = null
        var buffer = ""

        val readBuf = Buffer()
        while (true) {
            // This returns the number of bytes read into readBuf, or -1 at the end of the stream.
            val read = source.read(readBuf, 8192)
            if (read == -1L) break
            var nl = readBuf.indexOf('\n'.code.toByte())
            while (nl >= 0) {
                buffer += readBuf.readUtf8(nl + 1)
                nl = readBuf.indexOf('\n'.code.toByte())
            }
            while (true) {
                // A blank line ends a frame: with buffer "data:{..}\n\ndata:{" the first frame is
                // taken out and the partial one waits for more bytes.
                val idx = buffer.indexOf("\n\n")
                if (idx < 0) break
                val frame = buffer.substring(0, idx)
                buffer = buffer.substring(idx + 2)
                val event = parseEvent(frame) ?: continue
                when (event.first) {
                    "done" -> done = runCatching {
                        // If the full done payload can't be decoded, a done result is built from
                        // its reply field alone.
                        json.decodeFromString(DiscoverStreamDone.serializer(), event.second.toString())
                    }.getOrElse { DiscoverStreamDone(event.second.str("reply"), null) }
                    "error" -> serverError = event.second.str("message") ?: "stream error"
                    else -> {
                        // Any other event name, including the default "message", counts as a text
                        // delta; onDelta gets the whole cleaned reply so far, not just the new
                        // piece.
                        val delta = event.second.str("delta") ?: ""
                        if (delta.isNotEmpty()) {
                            accumulated.append(delta)
                            onDelta(cleanDiscoverReply(accumulated.toString()))
                        }
                    }
                }
            }
            // This checks for cancellation between reads, so a cancelled coroutine stops reading.
            coroutineContext.ensureActive()
        }
        buffer += readBuf.readUtf8()
        // 流结束时处理缓冲区中剩余的最后一帧
        if (buffer.isNotBlank()) {
            val event = parseEvent(buffer)
            // Only a done event is used from a trailing frame, and if its decode fails the earlier
            // done value is kept.
            if (event != null && event.first == "done") {
                done = runCatching {
                    json.decodeFromString(DiscoverStreamDone.serializer(), event.second.toString())
                }.getOrNull() ?: done
            }
        }
        // A server error event wins even when a done event was also received.
        serverError?.let { error(it) }
        // Without a done event, the raw accumulated text becomes the reply; with no text at all
        // the call fails.
        val finished = done ?: run {
            if (accumulated.isEmpty()) error("SSE 无有效内容")
            DiscoverStreamDone(accumulated.toString(), null)
        }
        return finished
    }

    /** 解析一帧 SSE，返回 (事件名, data JSON 对象)。 */
    private fun parseEvent(frame: String): Pair<String, JsonObject>? {
        if (frame.isBlank()) return null
        // Frames with no event line are treated as "message".
        var eventName = "message"
        val dataBuf = StringBuilder()
        for (raw in frame.lineSequence()) {
            when {
                raw.startsWith("event:") -> eventName = raw.removePrefix("event:").trim()
                // Several data lines are trimmed and joined with no separator between them.
                raw.startsWith("data:") -> dataBuf.append(raw.removePrefix("data:").trim())
            }
        }
        if (dataBuf.isEmpty()) return null
        val obj = runCatching { json.parseToJsonElement(dataBuf.toString()).jsonObject }.getOrElse {
            // 无法解析为 JSON 对象的分片直接跳过
            Log.v(TAG, "跳过无法解析的分片: ${dataBuf.take(80)}")
            return null
        }
        return Pair(eventName, obj)
    }

    /**
     * This gives null for a missing key, a value that is not a primitive, or JSON null.
     */
    private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    companion object {
        private const val TAG = "Discover"
        private const val SEARCH_JSON_OPEN = "<SEARCH_JSON>"
        private const val SEARCH_JSON_CLOSE = "</SEARCH_JSON>"
        const val PAGE_RECORD = 20
    }
}
