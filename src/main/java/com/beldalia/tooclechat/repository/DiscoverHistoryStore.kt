/*
 * Keeps a capped, newest-first list of conversation snapshots as one JSON string in private
 * SharedPreferences. There is no in-memory cache: upsert and delete each reload the whole list,
 * change it and write it all back, then return the new list. A missing or unreadable stored value
 * is read as an empty list.
 */
package com.beldalia.tooclechat.repository

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.beldalia.tooclechat.model.DiscoverChatMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * 引导式找货的多会话历史记录（JSON 单 key 持久化）。
 * 单条对话标题 = 首条 user 消息前 30 字 + "..."；最多存 [LIMIT] 条。
 *
 * 写入用 apply() 异步落盘；读取时 load() 用 runCatching 隔离解析失败，避免数据损坏导致崩溃。
 */
class DiscoverHistoryStore(
    @ApplicationContext private val context: Context
) {

    /** 持久化单元（会话全量快照，覆盖保存，不做增量合并）。 */
    @Serializable
    data class Record(
        val id: String,
        val title: String,
        val messages: List<DiscoverChatMessage>,
        val type: String = "",
        val product: String = "",
        val terms: String = "",
        /** 更新时间。 */
        val updatedAt: Long = 0L
    )

    /**
     * Lazy, so preferences are opened on first use rather than at construction.
     */
    private val prefs by lazy {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
    }

    /** 宽松 Json：忽略未知键、不输出 null、写出默认值。 */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }

    fun all(): List<Record> = load()

    /**
     * A record whose id already exists is moved to the front. With 100 stored, a new id lands at
     * index 0 and the oldest entry at the end is dropped, leaving 100.
     */
    fun upsert(record: Record): List<Record> {
        val list = load().toMutableList()
        val idx = list.indexOfFirst { it.id == record.id }
        if (idx >= 0) list.removeAt(idx)
        list.add(0, record)
        while (list.size > LIMIT) list.removeAt(list.lastIndex)
        save(list)
        return list
    }

    /**
     * An unknown id still rewrites the unchanged list.
     */
    fun delete(id: String): List<Record> {
        val list = load().filterNot { it.id == id }
        save(list)
        return list
    }

    fun load(): List<Record> {
        return runCatching {
            // This return leaves load itself, so a missing key gives an empty list without
            // logging.
            val raw = prefs.getString(KEY, null) ?: return emptyList()
            json.decodeFromString<List<Record>>(raw)
        }.onFailure {
            // 数据损坏时按空处理，避免崩溃；下次保存时会覆盖为干净数据
            Log.w(TAG, "历史记录解析失败，按空处理", it)
        }.getOrDefault(emptyList())
    }

    private fun save(list: List<Record>) {
        // apply() 异步落盘
        runCatching {
            // Only encoding errors are caught here, because apply reports no disk failure.
            prefs.edit().putString(KEY, json.encodeToString(list)).apply()
        }.onFailure { Log.w(TAG, "历史记录写入失败", it) }
    }

    companion object {
        private const val PREF = "discover_history"
        private const val KEY = "conversations_v1"
        private const val TAG = "DiscoverHistory"
        const val LIMIT = 100
        private const val TITLE_MAX = 30
    }

    /** 单条对话标题：首条非空 user 消息，否则用 fallback；超长截断并加 "..."。 */
    fun titleOf(messages: List<DiscoverChatMessage>, fallback: String): String {
        // Takes the first user message whose content is not blank. A blank result falls back.
        // A 35-character text becomes 30 characters plus "...", while exactly 30 is kept whole.
        val first = messages.firstOrNull { it.role == "user" && !it.content.isNullOrBlank() }?.content.orEmpty()
        val base = first.ifBlank { fallback }
        return if (base.length > TITLE_MAX) base.take(TITLE_MAX) + "..." else base
    }
}
