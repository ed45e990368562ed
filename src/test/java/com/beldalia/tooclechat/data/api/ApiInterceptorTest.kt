/*
 * Checks ApiInterceptor against the backend replacement: requests of the skip set go out as the
 * caller wrote them, every other POST carries the stored login and token first, in place of the
 * caller's own, and a body that is not a form becomes the credentials alone.
 */
package com.beldalia.tooclechat.data.api

import android.app.Application
import com.beldalia.tooclechat.BackendRule
import com.beldalia.tooclechat.module.NetworkModule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiInterceptorTest {
    @get:Rule val backend = BackendRule()

    /** Records each request as it leaves for the server. */
    private val sent = mutableListOf<Request>()
    private fun recordingClient(): OkHttpClient = backend.client().newBuilder()
        .addNetworkInterceptor { chain -> sent += chain.request(); chain.proceed(chain.request()) }
        .build()

    private fun Request.bodyText(): String = Buffer().also { body?.writeTo(it) }.readUtf8()

    @Test
    fun skipSetIsSentUnchanged() = runBlocking {
        backend.signIn("alice@example.com")
        val auth = NetworkModule.provideAuthApi(recordingClient())

        val reply = auth.login(login = "bob@example.com", passwd = "bob123")

        assertTrue(reply.body()!!.isSuccess)
        assertEquals("", sent.single().bodyText())
    }

    @Test
    fun sessionCredentialsLeadTheForm() = runBlocking {
        val token = backend.signIn("alice@example.com")
        val member = backend.memberApi(recordingClient())

        val detail = member.getFriendDetail(login = "mallory", friendLogin = "bob@example.com", token = "forged")
        val card = member.getCardDetail()

        assertTrue(detail.body()!!.isSuccess)
        assertEquals("login=alice%40example.com&token=$token&friend_login=bob%40example.com", sent[0].bodyText())
        assertTrue(card.isSuccessful)
        assertEquals("login=alice%40example.com&token=$token", sent[1].bodyText())
        assertTrue(NetworkModule.provideMainApi(recordingClient()).getAllUnreadNoToken().body()!!.isSuccess)
        assertEquals("login=alice%40example.com&token=$token", sent[2].bodyText())
    }
}
