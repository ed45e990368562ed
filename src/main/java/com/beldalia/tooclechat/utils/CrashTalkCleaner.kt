/*
 * Remembers the peer of the current conversation and, when asked, tells the server to release a
 * talk with a close_talk form POST. closeTalkBlocking reads the login and token from TokenManager
 * and runs performCloseTalk on a daemon thread. The caller then waits at most WAIT_MS. Once a
 * request has been attempted, activeFriend is cleared. The early exits (no target, no login,
 * thread start failure) leave activeFriend as it was.
 */
package com.beldalia.tooclechat.utils

import android.content.Context
import android.util.Log
import com.beldalia.tooclechat.data.local.TokenManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * 阻塞式释放当前会话（close_talk）的极简助手，仅使用 OkHttp + Thread.join。
 */
object CrashTalkCleaner {

    private const val TAG = "CrashTalkCleaner"
    private const val CLOSE_TALK_URL = "https://api.example/app/?_a=member&f=close_talk"
    /**
     * Used as the connect, read, write and whole-call timeout, so a single request can run for up
     * to 3 s. The caller stops waiting after 2.5 s.
     */
    private const val TIMEOUT_MS = 3_000L
    /** 等待 close_talk 线程完成的最长时间。*/
    private const val WAIT_MS = 2_500L

    /** 当前对话对端。空表示未处于任何对话中。*/
    @Volatile
    private var activeFriend: String = ""

    fun getActiveFriend(): String = activeFriend

    fun setActiveFriend(friend: String?) {
        // Null and whitespace-only input both become the empty string, which marks "no
        // conversation".
        activeFriend = friend?.trim() ?: ""
    }

    /**
     * 阻塞释放对端的对话占用。直接走 OkHttp POST，并最多 join [WAIT_MS]。
     * [friend] 为空白时使用当前对话对端。
     */
    fun closeTalkBlocking(context: Context, friend: String? = null) {
        // An explicit friend is used unless it is null or blank. For example, friend=" " with
        // activeFriend="u1" targets "u1".
        val target = (friend?.trim() ?: "").ifBlank { activeFriend }
        if (target.isEmpty()) {
            Log.d(TAG, "无正在对话的会话，跳过 close_talk")
            return
        }
        // Any failure reading either value becomes null. A missing token is later sent as an empty
        // string, but a missing or blank login aborts the call.
        val login = runCatching { TokenManager.getInstance().getLoginSync() }.getOrNull()
        val token = runCatching { TokenManager.getInstance().getTokenSync() }.getOrNull()
        if (login.isNullOrBlank()) {
            Log.w(TAG, "未登录，跳过 close_talk（friend=$target）")
            return
        }
        // 后台线程内的异常统一打印，不上抛。
        val worker = Thread(
            {
                runCatching { performCloseTalk(login, token ?: "", target) }.onFailure {
                    Log.w(TAG, "close_talk 线程内异常: ${it.javaClass.simpleName}", it)
                }
            },
            "crash-close-talk"
        ).apply { isDaemon = true }
        val started = runCatching { worker.start() }
        if (started.isFailure) {
            Log.w(TAG, "close_talk 线程启动失败（friend=$target）")
            return
        }
        // 等待被打断时只打印，不反抛。
        runCatching { worker.join(WAIT_MS) }.onFailure {
            Log.w(TAG, "等待 close_talk 时被打断: ${it.message}")
        }
        if (worker.isAlive) {
            Log.w(TAG, "close_talk 未在 ${WAIT_MS}ms 内完成，放弃等待（friend=$target）")
        }
        // Cleared even if the worker is still running or failed, so a later call without a friend
        // argument skips close_talk.
        activeFriend = ""
    }

    private fun performCloseTalk(login: String, token: String, friend: String) {
        // A new client is built for every call with retries disabled, so each close_talk is a
        // single attempt.
        val client = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .callTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(false)
            .build()
        val body = FormBody.Builder()
            .add("login", login)
            .add("token", token)
            .add("friend_login", friend)
            .build()
        val request = Request.Builder()
            .url(BackendUrl.of(CLOSE_TALK_URL))
            .post(body)
            .build()
        client.newCall(request).execute().use { response ->
            val text = runCatching { response.body?.string() }.getOrNull()
            if (response.isSuccessful) {
                Log.i(
                    TAG,
                    "close_talk 已发送: friend=$friend, " +
                        "http=${response.code}, resp=$text"
                )
            } else {
                Log.w(
                    TAG,
                    "close_talk 失败: friend=$friend, " +
                        "http=${response.code}, resp=$text"
                )
            }
        }
    }
}
