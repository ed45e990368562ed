/*
 * Pulls a notification's title, content and extra data, plus the sender's login and display name,
 * out of the extras of an Intent delivered by a push notification, and can also dump an Intent to
 * the log. Each extractor walks a fixed list of candidate key names in priority order and returns
 * the first usable value, so the order of each key list decides which key wins when several are
 * present. The sender lookups first try a MiPushMessage stored under KEY_MESSAGE, then turn every
 * extra into text and search it as a flat map, then parse values that look like JSON objects. For
 * names, they finally call getTitle by reflection on object extras or match a pattern in the
 * message text. Nothing is cached, so every call reads the Intent afresh.
 */
package com.beldalia.tooclechat.utils

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.xiaomi.mipush.sdk.MiPushMessage
import org.json.JSONObject
import com.vivo.push.model.UPSNotificationMessage
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.heytap.msp.push.mode.DataMessage

object NotificationUtils {

    const val TAG = "NotificationUtils"

    /**
     * Extra key under which a serialized MiPushMessage is read, and whose text form is searched by
     * titleInMessageRegex as a last resort.
     */
    private val KEY_MESSAGE = "key_message"

    /**
     * 通知标题可能的键名
     */
    private val TITLE_KEYS = listOf(
        "title",
        "notification_title",
        "alertTitle",
        "com.alibaba.push2.title"
    )

    /**
     * 通知内容可能的键名
     */
    private val CONTENT_KEYS = listOf(
        "content",
        "summary",
        "body",
        "message",
        "notification_content",
        "com.alibaba.push2.content"
    )

    /**
     * 自定义扩展数据可能的键名
     */
    private val EXTRA_KEYS = listOf(
        "extraMap",
        "extras",
        "data",
        "payload",
        "notification_extra",
        "com.alibaba.push2.extra"
    )

    /**
     * Priority-ordered keys for the sender login; flat extras and top-level JSON fields are
     * matched against these exact names with no nesting, so a dotted entry only matches a key
     * spelled with the dot.
     */
    private val FRIEND_LOGIN_KEYS = listOf(
        "login",
        "friend_login",
        "from_login",
        "sender_login",
        "sender",
        "from",
        "login_from",
        "f_login",
        "extra.notify_effect",
        "extra",
        "mi_push_extra"
    )

    /**
     * Captures the text between the braces after title=, rejecting nested braces; e.g. in "id=1,
     * title={abc}, content=x" group 1 is abc.
     */
    private val titleInMessageRegex: Regex? =
        runCatching { Regex("""title=\{([^{}]*)\}""") }.getOrNull()

    /**
     * Same names as TITLE_KEYS, kept as a separate list that nameFromMap walks in this order.
     */
    private val FRIEND_NAME_KEYS = listOf(
        "title",
        "notification_title",
        "alertTitle",
        "com.alibaba.push2.title"
    )

    /**
     * Substrings matched case-insensitively against an extra's key, or against its runtime class
     * simple name on the next line; either match makes titleFromVendorObject try getTitle.
     */
    private val VENDOR_OBJECT_KEY_HINTS = listOf("message", "body", "push", "msg")
    private val VENDOR_CLASS_HINTS = listOf("Push", "Message", "Notification")

    /**
     * 从Intent中提取通知数据的通用方法
     * @param intent Intent对象
     * @return 包含标题、内容、扩展数据的Map，如果无数据则返回null
     */
    fun extractNotificationData(intent: Intent?): Map<String, String>? {
        if (intent == null) {
            Log.d(TAG, "Intent 为 null")
            return null
        }

        val extras = intent.extras
        if (extras == null) {
            Log.d(TAG, "Intent extras 为 null")
            return null
        }

        // 打印所有 extras 的键，用于调试
        val allKeys = extras.keySet()
        Log.d(TAG, "📨 Intent extras 所有键: ${allKeys.joinToString()}")

        // Each field is looked up independently, so title, content and extra may come from
        // different keys; only String extras count, because findValueByKey reads with getString.
        val title = findValueByKey(extras, TITLE_KEYS)
        val content = findValueByKey(extras, CONTENT_KEYS)
        val extra = findValueByKey(extras, EXTRA_KEYS)

        // 如果两个主要字段都为空，可能不是有效的通知
        if (title.isNullOrEmpty() && content.isNullOrEmpty()) {
            Log.d(TAG, "未找到有效的通知标题或内容")
            return null
        }

        val result = mapOf(
            "title" to (title ?: ""),
            "content" to (content ?: ""),
            "extra" to (extra ?: "")
        )

        Log.i(TAG, "✅ 提取到通知数据 - Title: $title, Content: $content, Extra: $extra")
        return result
    }

    /**
     * 在给定的key列表中查找第一个存在的值
     */
    private fun findValueByKey(extras: Bundle, keys: List<String>): String? {
        // Keys are tried in list order and an empty string is skipped like a missing key; e.g.
        // title="" with notification_title="Hi" yields "Hi".
        for (key in keys) {
            val value = extras.getString(key)
            if (!value.isNullOrEmpty()) {
                Log.d(TAG, "找到键 '$key' 的值: $value")
                return value
            }
        }
        return null
    }

    /**
     * Returns the sender login, or null. Steps run in order and the first hit wins: the
     * MiPushMessage extra map, then all extras as text, then each text value parsed as a JSON
     * object.
     */
    fun extractFriendLogin(intent: Intent?): String? {
        // 1. 首先尝试从 key_message 中直接获取
        intent?.let { safeIntent ->
            safeMiPushMessage(safeIntent)?.let { miPushMessage ->
                friendLoginFromMap(miPushMessage.extra.orEmpty())?.let { friend ->
                    Log.i(TAG, "从 key_message 取到发件人账号: $friend")
                    return friend
                }
            }
        }

        // 2. 尝试从其他 extras 中获取
        intent?.extras?.let { extras ->
            val values = extras.keySet().associateWith { key ->
                runCatching { extras.get(key)?.toString() }.getOrNull().orEmpty()
            }

            // values maps every extra to its toString text, with nulls and read failures as empty
            // strings, so extras that are not Strings can also match a key name.
            friendLoginFromMap(values)?.let { return it }

            // Values are visited in Bundle key-set order, so the first JSON-looking value that
            // holds a login key wins.
            for (rawValue in values.values) {
                friendLoginFromJson(rawValue)?.let { return it }
            }
        }

        return null
    }

    /**
     * Follows extractFriendLogin with more fallbacks: the MiPushMessage title, its extra map, flat
     * extras, JSON values, reflective getTitle on object extras, and last the title={...} pattern
     * in the KEY_MESSAGE text.
     */
    fun extractFriendName(intent: Intent?): String? {
        // 1. 首先尝试从 key_message 中直接获取发件人昵称
        intent?.let { safeIntent ->
            safeMiPushMessage(safeIntent)?.let { miPushMessage ->
                miPushMessage.title?.trim()?.takeIf { it.isNotEmpty() && it != "null" }?.let { title ->
                    Log.i(TAG, "从 key_message 取到发件人昵称: $title")
                    return title
                }
                // A blank title or the literal text null is rejected above, so the search
                // continues into the extra map.
                nameFromMap(miPushMessage.extra.orEmpty())?.let { friendName ->
                    Log.i(TAG, "从 key_message.extra 取到发件人昵称: $friendName")
                    return friendName
                }
            }
        }

        // 2. 尝试从其他 extras 中获取
        intent?.extras?.let { extras ->
            val values = extras.keySet().associateWith { key ->
                runCatching { extras.get(key)?.toString() }.getOrNull().orEmpty()
            }

            nameFromMap(values)?.let { return it }

            for (rawValue in values.values) {
                nameFromJson(rawValue)?.let { return it }
            }

            // Reached only when no flat or JSON key matched.
            titleFromVendorObject(extras)?.let { title ->
                Log.i(TAG, "从厂商消息对象反射取到发件人昵称: $title")
                return title
            }

            // values[KEY_MESSAGE] is the toString text of that extra, searched only after every
            // structured source came up empty.
            titleFromMiPushString(values[KEY_MESSAGE])?.let { title ->
                Log.i(TAG, "从 key_message 字符串取到发件人昵称: $title")
                return title
            }
        }

        return null
    }

    /**
     * Keys are tried in FRIEND_LOGIN_KEYS order, skipping blank values and the text null; e.g.
     * {login="null", sender="u1"} yields u1.
     */
    private fun friendLoginFromMap(values: Map<String, String>): String? {
        return FRIEND_LOGIN_KEYS
            .asSequence()
            .mapNotNull { values[it] }
            .firstOrNull { it.isNotBlank() && it != "null" }
    }

    /**
     * Only text whose trimmed form starts with { is parsed. Only top-level fields are read, with
     * optString turning nested objects and numbers into text, and a parse error yields null
     * instead of throwing.
     */
    private fun friendLoginFromJson(raw: String?): String? {
        if (raw.isNullOrBlank() || !raw.trim().startsWith("{")) return null
        return runCatching {
            val json = JSONObject(raw)
            friendLoginFromMap(
                buildMap {
                    json.keys().forEach { key ->
                        put(key, json.optString(key))
                    }
                }
            )
        }.getOrNull()
    }

    private fun nameFromMap(values: Map<String, String>): String? {
        return FRIEND_NAME_KEYS
            .asSequence()
            .mapNotNull { values[it] }
            .firstOrNull { it.isNotBlank() && it != "null" }
    }

    /**
     * Same parsing as friendLoginFromJson, but matched against FRIEND_NAME_KEYS.
     */
    private fun nameFromJson(raw: String?): String? {
        if (raw.isNullOrBlank() || !raw.trim().startsWith("{")) return null
        return runCatching {
            val json = JSONObject(raw)
            nameFromMap(
                buildMap {
                    json.keys().forEach { key ->
                        put(key, json.optString(key))
                    }
                }
            )
        }.getOrNull()
    }

    /**
     * Null when the extra is absent, has another type, or reading it throws.
     */
    private fun safeMiPushMessage(intent: Intent): MiPushMessage? {
        return runCatching {
            intent.getSerializableExtra(KEY_MESSAGE) as? MiPushMessage
        }.getOrNull()
    }

    /**
     * Returns the first title={...} capture, trimmed; an empty capture, the text null, or a null
     * regex all give null.
     */
    private fun titleFromMiPushString(raw: String?): String? {
        if (raw.isNullOrBlank()) return null
        return runCatching {
            titleInMessageRegex?.find(raw)
                ?.groupValues
                ?.getOrNull(1)
                ?.trim()
                ?.takeIf { it.isNotEmpty() && it != "null" }
        }.getOrNull()
    }

    /**
     * Scans extras in key-set order, skipping nulls, text, numbers and booleans, because only
     * objects can carry a getTitle method.
     */
    private fun titleFromVendorObject(extras: Bundle): String? {
        for (key in extras.keySet()) {
            val value = runCatching { extras.get(key) }.getOrNull() ?: continue
            if (value is String || value is CharSequence || value is Number || value is Boolean) continue

            val valueClassName = value::class.java.simpleName
            val looksLikeVendorMessage = VENDOR_OBJECT_KEY_HINTS.any {
                key.contains(it, ignoreCase = true)
            } || VENDOR_CLASS_HINTS.any {
                valueClassName.contains(it, ignoreCase = true)
            }
            if (!looksLikeVendorMessage) continue

            runCatching {
                // getTitle must be a public method with no arguments; a missing method, a throw or
                // a result that is not a String all fall through to the next key.
                value.javaClass.getMethod("getTitle").invoke(value) as? String
            }.getOrNull()?.trim()?.takeIf { it.isNotEmpty() && it != "null" }?.let { title ->
                Log.d(TAG, "厂商对象 title: key=$key, class=$valueClassName → $title")
                return title
            }
        }
        return null
    }

    /**
     * 打印Intent的详细信息（用于调试）
     */
    fun logIntentDetails(intent: Intent?) {
        if (intent == null) {
            Log.d(TAG, "Intent 为 null")
            return
        }

        Log.d(TAG, "=== Intent 详细信息 ===")
        Log.d(TAG, "Action: ${intent.action}")
        Log.d(TAG, "Data: ${intent.data}")
        Log.d(TAG, "Type: ${intent.type}")
        Log.d(TAG, "Package: ${intent.`package`}")
        Log.d(TAG, "Component: ${intent.component}")

        val extras = intent.extras
        if (extras != null) {
            Log.d(TAG, "Extras 键列表: ${extras.keySet().joinToString()}")
            extras.keySet().forEach { key ->
                val value = extras.get(key)
                Log.d(TAG, "class: ${value?.javaClass?.simpleName} ")
                // Known message types only add a log line; every key's value is still logged below
                // through its toString.
                when (value) {
                    is MiPushMessage -> {
                        // 小米消息对象
                        Log.i(TAG, "检测到小米推送消息")
                        val title = value.title
                        val content = value.content
                        val extraMap = value.extra
                    }
                    is UPSNotificationMessage -> {
                        // VIVO消息对象
                        Log.i(TAG, "检测到VIVO推送消息")
                    }
                    is MzPushMessage -> {
                        // 魅族消息对象
                        Log.i(TAG, "检测到魅族推送消息")
                    }
                    is DataMessage -> {
                        // OPPO消息对象
                        Log.i(TAG, "检测到OPPO推送消息")
                    }
                    else -> {

                    }
                }
                Log.d(TAG, "  [$key] = $value (${value?.javaClass?.simpleName})")
            }
        } else {
            Log.d(TAG, "Extras: null")
        }
        Log.d(TAG, "========================")
    }
}
