/*
 * Test rule: starts the backend replacement on a free port of 127.0.0.1, points the app's base
 * URLs at it through the tooclechat.backend property, and builds the app's own network objects
 * over it. signIn stores an account's credentials as a login would.
 */
package com.beldalia.tooclechat

import com.beldalia.tooclechat.data.api.ApiInterceptor
import com.beldalia.tooclechat.data.api.MemberApi
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.module.NetworkModule
import com.beldalia.tooclechat.stubs.backend.BackendServer
import com.beldalia.tooclechat.utils.BackendUrl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

class BackendRule : ExternalResource() {
    val server = BackendServer()
    lateinit var tokens: TokenManager

    override fun before() {
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:${server.start()}")
        tokens = TokenManager(RuntimeEnvironment.getApplication())
    }

    /** The preference store outlives the test, so the stored credentials are removed again. */
    override fun after() {
        runBlocking { tokens.logout() }
        server.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** Gives the account a fresh server token and stores login and token; returns the token. */
    fun signIn(login: String): String = runBlocking {
        val token = synchronized(server.state.lock) { server.state.newToken(server.state.account(login)!!) }
        tokens.saveCredentials(login, token)
        token
    }

    fun client(): OkHttpClient = NetworkModule.provideOkHttpClient(ApiInterceptor(tokens))

    fun memberApi(client: OkHttpClient = client()): MemberApi = NetworkModule.provideMemberApi(client)
}
