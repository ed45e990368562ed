/*
 * Stand-in for the app's backend, for the tests and the start command: a small HTTP server on
 * 127.0.0.1 (JDK HttpServer) that answers every endpoint the app's Retrofit APIs declare, with the
 * paths, query/form/multipart parameters and JSON shapes the app's models read, and does the work
 * in memory (BackendState). BackendServer(port = 0).start() returns the bound port; state holds the
 * store for assertions; main() starts it on a given port and blocks.
 */
package com.beldalia.tooclechat.stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Each request runs on a daemon thread from a cached pool. handle parses it into a Req, whose form
 * fields or multipart parts are filled according to the Content-Type header, and route picks a
 * handler from the path with any trailing slash removed. The Reply that comes back then writes
 * either a fixed-length body or an event stream through SseWriter. Any throwable from parsing,
 * routing or sending becomes a JSON reply with code 500 in its body (HTTP status 200), sent if
 * headers can still go out, and the exchange is closed in every case. Req.p looks a name up in the
 * form, then in text multipart parts, then in the query. Handlers build JSON with j and obj, which
 * leaves out null-valued pairs, and ok, fail and tokenError wrap it in the code/exp envelope.
 */
class BackendServer(private val port: Int = 0, val state: BackendState = BackendState()) {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Binds 127.0.0.1 and returns the bound port. */
    fun start(): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        s.executor = pool
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        executor = pool
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    val boundPort: Int get() = server?.address?.port ?: -1

    private fun handle(ex: HttpExchange) {
        try {
            val req = Req.read(ex)
            val reply = route(req)
            reply.send(ex)
        } catch (e: Throwable) {
            runCatching { Reply.json(obj("code" to 500, "exp" to "server_error", "msg" to (e.message ?: ""))).send(ex) }
        } finally {
            ex.close()
        }
    }

    private fun route(req: Req): Reply {
        val path = req.path.trimEnd('/')
        return when {
            path.startsWith("/0-0/") || path.startsWith("/files/") -> serveUpload(path.substringAfter('/').substringAfter('/'))
            path == "/number" -> Reply.json(JsonPrimitive(state.globalState))
            path == "/push" -> AppFunctions.push(state, req)
            path == "/api.php" -> Discover.handle(state, req)
            path == "/stream" -> Discover.assistantStream(state, req)
            path == "/api" -> AppFunctions.upload(state, req)
            path == "/app" || path == "" -> AppFunctions.dispatch(state, req)
            else -> Reply.notFound()
        }
    }

    private fun serveUpload(name: String): Reply {
        val file = state.uploads[URLDecoder.decode(name, "UTF-8")] ?: return Reply.notFound()
        return Reply(200, file.contentType, file.bytes)
    }
}

/** Starts the server on the port given as first argument (default 8080) and blocks. */
fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toIntOrNull() ?: 8080)
    val port = server.start()
    println("Backend stand-in listening on http://127.0.0.1:$port/ (seeded accounts: stubs/backend/README.md)")
    Thread.currentThread().join()
}

/** One multipart part. */
class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

/** A parsed request: query, url-encoded form and multipart parts, plus the raw body. */
class Req(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val form: Map<String, List<String>>,
    val parts: Map<String, Part>,
    val body: ByteArray,
    val host: String,
) {
    /** Form field, then multipart text part, then query parameter. */
    fun p(name: String): String? = form[name]?.firstOrNull() ?: parts[name]?.takeIf { it.fileName == null }?.text
        ?: query[name]?.firstOrNull()

    fun all(name: String): List<String> = form[name] ?: query[name] ?: emptyList()
    fun int(name: String): Int? = p(name)?.trim()?.toIntOrNull()
    val bodyText: String get() = String(body, Charsets.UTF_8)
    val baseUrl: String get() = "http://$host/"

    companion object {
        fun read(ex: HttpExchange): Req {
            val body = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
            val form = if (type.startsWith("application/x-www-form-urlencoded")) parseQuery(String(body, Charsets.UTF_8)) else emptyMap()
            val parts = if (type.startsWith("multipart/")) parseMultipart(body, type.substringAfter("boundary=", "").trim('"')) else emptyMap()
            val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:${ex.localAddress.port}"
            return Req(ex.requestMethod, ex.requestURI.rawPath, parseQuery(ex.requestURI.rawQuery.orEmpty()), form, parts, body, host)
        }

        fun parseQuery(raw: String): Map<String, List<String>> {
            val out = LinkedHashMap<String, MutableList<String>>()
            for (pair in raw.split('&')) {
                if (pair.isEmpty()) continue
                val k = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
                val v = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
                out.getOrPut(k) { mutableListOf() }.add(v)
            }
            return out
        }

        private fun parseMultipart(body: ByteArray, boundary: String): Map<String, Part> {
            if (boundary.isEmpty()) return emptyMap()
            val delim = "--$boundary".toByteArray()
            val out = LinkedHashMap<String, Part>()
            var start = indexOf(body, delim, 0)
            while (start >= 0) {
                val partStart = start + delim.size + 2 // skip CRLF after the delimiter
                val next = indexOf(body, delim, partStart)
                if (next < 0 || partStart >= body.size) break
                val chunk = body.copyOfRange(partStart, maxOf(partStart, next - 2)) // drop CRLF before next delimiter
                val headerEnd = indexOf(chunk, "\r\n\r\n".toByteArray(), 0)
                if (headerEnd >= 0) {
                    val headers = String(chunk, 0, headerEnd, Charsets.UTF_8).lines()
                    val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
                    val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                    val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                    val ctype = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
                    if (name != null) out[name] = Part(name, fileName, ctype, chunk.copyOfRange(headerEnd + 4, chunk.size))
                }
                start = next
            }
            return out
        }

        private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
            outer@ for (i in from..hay.size - needle.size) {
                for (j in needle.indices) if (hay[i + j] != needle[j]) continue@outer
                return i
            }
            return -1
        }
    }
}

/** A reply: bytes with a content type, or a server-sent-event stream written frame by frame. */
class Reply(val status: Int, val contentType: String, val bytes: ByteArray, val stream: ((SseWriter) -> Unit)? = null) {
    fun send(ex: HttpExchange) {
        ex.responseHeaders.add("Content-Type", contentType)
        if (stream != null) {
            ex.responseHeaders.add("Cache-Control", "no-cache")
            ex.sendResponseHeaders(status, 0)
            ex.responseBody.use { stream.invoke(SseWriter(it)) }
        } else {
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        }
    }

    companion object {
        fun json(e: JsonElement, status: Int = 200) = Reply(status, "application/json; charset=utf-8", Json.encodeToString(JsonElement.serializer(), e).toByteArray())
        fun notFound() = Reply(404, "text/plain", "not found".toByteArray())
        fun sse(block: (SseWriter) -> Unit) = Reply(200, "text/event-stream; charset=utf-8", ByteArray(0), block)
    }
}

class SseWriter(private val out: OutputStream) {
    /** Writes one frame (`event:` and `data:` lines, then a blank line) and flushes it. */
    fun event(name: String?, data: JsonElement) {
        val frame = buildString {
            if (name != null) append("event: ").append(name).append('\n')
            append("data: ").append(Json.encodeToString(JsonElement.serializer(), data)).append("\n\n")
        }
        out.write(frame.toByteArray())
        out.flush()
    }
}

/** Kotlin value to JSON: null, strings, numbers, booleans, maps, lists and JsonElements. */
fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to j(it.value) })
    is Iterable<*> -> JsonArray(v.map { j(it) })
    else -> JsonPrimitive(v.toString())
}

/** A JSON object of the given pairs, in order; pairs whose value is null are left out. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(LinkedHashMap<String, JsonElement>().apply { for ((k, v) in pairs) if (v != null) put(k, j(v)) })

fun ok(data: Any? = null, exp: String = "successful") = Reply.json(obj("code" to 200, "exp" to exp, "data" to data))
fun fail(code: Int, exp: String) = Reply.json(obj("code" to code, "exp" to exp, "msg" to exp))
fun tokenError() = fail(401, "token_error")
