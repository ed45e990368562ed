/*
 * Keeps app preferences (token, login, language and flags) in a DataStore, and mirrors token,
 * login and language in static volatile fields so the blocking getters can answer without a disk
 * read. The companion's init must run first. It records the application context and starts one
 * background collector that refreshes the mirror on every DataStore emission. getInstance and the
 * constructor both rely on it. Writers update the mirror before their edit, and
 * migrateLegacyIfNeeded copies a legacy store once, guarded by a persisted flag that clearAll
 * keeps set.
 */
package com.beldalia.tooclechat.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// The two stores, each in its own named file, created once per process by the delegate.
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "chatglobal_prefs")

private val Context.legacyDataStore: DataStore<Preferences> by preferencesDataStore(name = "chat_global")

/**
 * 统一偏好存储。
 *
 * 单例：对非 Compose 代码一行访问：`TokenManager.getInstance()`。
 *
 * 提供两套 API：
 *  - 异步 suspend（推荐）：`saveToken` / `getAsync(key)` / `setAsync`
 *  - 同步阻塞（非协程上下文）：`tokenSync` / `saveData` / `getDataSync`
 */
class TokenManager(
    @ApplicationContext private val context: Context,
) {

    // ==================== Keys ====================

    companion object {
        /**
         * Public keys for getAsync, setAsync and saveData; only Token, Login and Lang are mirrored
         * in the cache.
         */
        val Token = stringPreferencesKey("token")
        val Login = stringPreferencesKey("login")
        val Lang = stringPreferencesKey("language")
        val LanguageName = stringPreferencesKey("language_name")
        val Initialized = booleanPreferencesKey("initialized")
        val Privacy = booleanPreferencesKey("privacy")
        val DarkMode = booleanPreferencesKey("dark_mode")
        val CardTemplate = intPreferencesKey("card_template")

        // 迁移用：旧版的两个 key
        private val OldTokenKey = stringPreferencesKey("auth_token")
        private val OldLoginKey = stringPreferencesKey("auth_login")
        // 标记已完成迁移
        private val Migrated = booleanPreferencesKey("prefs_migrated_v2")

        /**
         * Companion state is process-wide, so every TokenManager instance shares one cache and one
         * collector.
         */
        @Volatile private var appContext: Context? = null
        @Volatile private var cachedToken: String? = null
        @Volatile private var cachedLogin: String? = null
        @Volatile private var cachedLanguage: String? = null
        /**
         * Stays false until the collector's first emission; until then the sync getters fall back
         * to a blocking read.
         */
        @Volatile private var cacheReady = false
        /**
         * Set once under the lock, so at most one collector is launched however often init runs.
         */
        @Volatile private var collecting = false
        @Volatile private var sharedInstance: TokenManager? = null

        /** 保存 app context，并启动一次缓存收集 */
        fun init(context: Context) {
            // Assigned on every call, before the collecting check, so later calls still overwrite
            // the stored context.
            appContext = context.applicationContext
            if (collecting) return
            // Double-checked: the unlocked read skips the lock in the common case, and the locked
            // read stops two racing callers from both launching.
            synchronized(this) {
                if (collecting) return
                collecting = true
            }
            val ctx = appContext ?: return
            // The scope is never cancelled, so this collector lives for the process and rewrites
            // the three fields on each DataStore change.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                ctx.dataStore.data.collect { prefs ->
                    cachedToken = prefs[Token]
                    cachedLogin = prefs[Login]
                    cachedLanguage = prefs[Lang]
                    cacheReady = true
                }
            }
        }

        /** 全局单例 */
        fun getInstance(): TokenManager {
            // Lazily builds the single instance from the context saved by init, and throws
            // IllegalStateException if init was never called.
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: run {
                    val ctx = appContext
                        ?: throw IllegalStateException("TokenManager.init(context) 尚未调用")
                    TokenManager(ctx).also { sharedInstance = it }
                }
            }
        }

        // Names the callers use for the shared instance and the keys above; JvmName keeps each
        // getter apart from the one of the capitalised key.
        @get:JvmName("instanceOf") val instance: TokenManager get() = getInstance()
        @get:JvmName("tokenKey") val token get() = Token
        @get:JvmName("langKey") val lang get() = Lang
        @get:JvmName("languageNameKey") val languageName get() = LanguageName
        @get:JvmName("initializedKey") val initialized get() = Initialized
        @get:JvmName("privacyKey") val privacy get() = Privacy
        @get:JvmName("darkModeKey") val darkMode get() = DarkMode
        @get:JvmName("cardTemplateKey") val cardTemplate get() = CardTemplate
    }

    /**
     * Constructing directly also starts the collector.
     */
    init {
        // 确保缓存收集已启动
        init(context)
    }

    // ==================== 异步读取（Flow） ====================

    val token: Flow<String?> = context.dataStore.data.map { it[Token] }
    val login: Flow<String?> = context.dataStore.data.map { it[Login] }
    val language: Flow<String?> = context.dataStore.data.map { it[Lang] }

    /** 原子读取 login + token 为一对 */
    fun credentialsFlow(): Flow<Pair<String, String>> = context.dataStore.data.map {
        // Missing values become empty strings, and both come from the same snapshot; isLoggedIn
        // treats a blank as logged out.
        Pair(it[Login] ?: "", it[Token] ?: "")
    }

    /** 检查是否已登录 */
    fun isLoggedIn(login: String, token: String): Boolean {
        return login.isNotEmpty() && token.isNotEmpty()
    }

    // ==================== 同步读取（非 suspend） ====================

    val tokenSync: String? get() = if (cacheReady) cachedToken else getDataSync(Token)
    val loginSync: String? get() = if (cacheReady) cachedLogin else getDataSync(Login)
    val languageSync: String? get() = if (cacheReady) cachedLanguage else getDataSync(Lang)

    // The call form most callers use for the two getters above.
    @JvmName("loginSyncValue") fun getLoginSync(): String? = loginSync
    @JvmName("tokenSyncValue") fun getTokenSync(): String? = tokenSync

    /** 同步读取偏好（带泛型） */
    fun <T> getDataSync(key: Preferences.Key<T>): T? {
        // Blocks the calling thread until DataStore emits its current preferences.
        return runBlocking { context.dataStore.data.first()[key] }
    }

    // ==================== 异步读写 ====================

    /** 挂起读取偏好（推荐协程上下文使用） */
    suspend fun <T> getAsync(key: Preferences.Key<T>): T? {
        return context.dataStore.data.first()[key]
    }

    /** 挂起设置偏好 */
    suspend fun <T> setAsync(key: Preferences.Key<T>, data: T) {
        // The cache is set before the write, so sync getters see the value at once; if the edit
        // throws, the cache keeps the unsaved value.
        syncCache(key, data)
        context.dataStore.edit { it[key] = data }
    }

    suspend fun <T> removeAsync(key: Preferences.Key<T>) {
        syncCache(key, null)
        context.dataStore.edit { it.remove(key) }
    }

    suspend fun saveToken(token: String) {
        cachedToken = token
        context.dataStore.edit { it[Token] = token }
    }

    suspend fun saveLogin(login: String) {
        cachedLogin = login
        context.dataStore.edit { it[Login] = login }
    }

    /**
     * Both keys change in one edit, so a Flow reader never sees a new login paired with the old
     * token.
     */
    suspend fun saveCredentials(login: String, token: String) {
        cachedLogin = login
        cachedToken = token
        context.dataStore.edit {
            it[Login] = login
            it[Token] = token
        }
    }

    suspend fun saveLanguage(language: String) {
        cachedLanguage = language
        context.dataStore.edit { it[Lang] = language }
    }

    /**
     * Also removes the legacy auth keys, so no old credentials remain in this store.
     */
    suspend fun logout() {
        cachedToken = null
        cachedLogin = null
        context.dataStore.edit {
            it.remove(Token)
            it.remove(Login)
            // 同时清理遗留 key
            it.remove(OldTokenKey)
            it.remove(OldLoginKey)
        }
    }

    suspend fun clearAll() {
        cachedToken = null
        cachedLogin = null
        cachedLanguage = null
        // Migrated is written back after the clear so migrateLegacyIfNeeded does not copy the
        // legacy store in again.
        context.dataStore.edit { it.clear(); it[Migrated] = true }
    }

    /** 读取当前全部偏好的快照 */
    suspend fun snapshot(): Preferences {
        return context.dataStore.data.first()
    }

    // ==================== 同步写入 ====================

    fun <T> saveData(key: Preferences.Key<T>, data: T) {
        syncCache(key, data)
        runBlocking { context.dataStore.edit { it[key] = data } }
    }

    @Throws(InterruptedException::class)
    fun <T> removeData(key: Preferences.Key<T>) {
        syncCache(key, null)
        runBlocking { context.dataStore.edit { it.remove(key) } }
    }

    private fun clearCache() {
        cachedToken = null
        cachedLogin = null
        cachedLanguage = null
    }

    /**
     * Keys are matched by name; a value that is null or not a String clears the field through the
     * safe cast.
     */
    private fun syncCache(key: Preferences.Key<*>, value: Any?) {
        when (key.name) {
            Token.name -> cachedToken = value as? String
            Login.name -> cachedLogin = value as? String
            Lang.name -> cachedLanguage = value as? String
        }
    }

    // ==================== 迁移 ====================

    /**
     * 把旧 DataStore 中的数据迁移到当前 DataStore，只执行一次；
     * 迁移成功后清空旧 DataStore。
     */
    suspend fun migrateLegacyIfNeeded() {
        val prefs = context.dataStore.data.first()
        // Returns early once the flag is set, so the migration runs once per store.
        if (prefs[Migrated] == true) return
        // A failed legacy read counts as an empty store, so the flag is still written.
        val legacy = runCatching {
            context.legacyDataStore.data.first()
        }.getOrDefault(emptyPreferences())
        val legacyPrefs = legacy.asMap()
        // Every legacy entry overwrites the same-named key, then the old auth keys fill a blank
        // Token or Login, all in one edit. Example: if legacy holds auth_token = "abc" and no
        // token, Token becomes "abc".
        val updated = context.dataStore.edit { target ->
            // 完整复制旧 preferences
            legacyPrefs.forEach { (key, value) ->
                @Suppress("UNCHECKED_CAST")
                target[key as Preferences.Key<Any>] = value
            }
            if (target[Token].isNullOrBlank()) target[OldTokenKey]?.let { target[Token] = it }
            if (target[Login].isNullOrBlank()) target[OldLoginKey]?.let { target[Login] = it }
            target[Migrated] = true
        }
        // The mirrored fields are refilled from the edited preferences.
        clearCache()
        cachedToken = updated[Token]
        cachedLogin = updated[Login]
        cachedLanguage = updated[Lang]
        // The legacy store is cleared only when it had entries, and a failure there is ignored
        // because Migrated is already saved.
        if (legacyPrefs.isNotEmpty()) {
            runCatching {
                context.legacyDataStore.edit { it.clear() }
            }
        }
    }
}
