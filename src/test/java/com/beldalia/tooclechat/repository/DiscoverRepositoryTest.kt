/*
 * Checks how DiscoverRepository reads the streamed reply: a character whose bytes arrive in two
 * network reads is decoded whole, both in the text deltas and in the done frame.
 */
package com.beldalia.tooclechat.repository

import android.app.Application
import com.beldalia.tooclechat.api.DiscoverApi
import com.beldalia.tooclechat.model.DiscoverBriefRequest
import com.beldalia.tooclechat.model.DiscoverBriefResponse
import com.beldalia.tooclechat.model.DiscoverChatMessage
import com.beldalia.tooclechat.model.DiscoverSearchRequest
import com.beldalia.tooclechat.model.DiscoverSearchResponse
import com.beldalia.tooclechat.model.DiscoverStreamRequest
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.Source
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverRepositoryTest {
    @Test
    fun aCharacterSplitBetweenReadsIsKeptWhole() = runBlocking {
        val bytes = Buffer().writeUtf8("event: message\ndata: {\"delta\":\"钢管\"}\n\nevent: done\ndata: {\"reply\":\"钢管\"}\n\n")
        // The network hands over four bytes a read, so the three-byte characters are cut in two.
        val trickle = object : Source by bytes {
            override fun read(sink: Buffer, byteCount: Long) = bytes.read(sink, minOf(byteCount, 4))
        }
        val api = object : DiscoverApi {
            override suspend fun stream(body: DiscoverStreamRequest): ResponseBody = trickle.buffer().asResponseBody()
            override suspend fun briefs(body: DiscoverBriefRequest): DiscoverBriefResponse = throw UnsupportedOperationException()
            override suspend fun search(body: DiscoverSearchRequest): DiscoverSearchResponse = throw UnsupportedOperationException()
        }
        val deltas = mutableListOf<String>()

        val done = DiscoverRepository(api).streamChat(listOf(DiscoverChatMessage("user", "钢管"))) { deltas += it }.getOrThrow()

        assertEquals(listOf("钢管"), deltas)
        assertEquals("钢管", done.reply)
    }
}
