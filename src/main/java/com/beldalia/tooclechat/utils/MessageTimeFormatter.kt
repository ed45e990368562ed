/*
 * Turns a server time string into either epoch milliseconds (epochMillis) or display text relative
 * to a reference day (format). The string may be a date, a date-time, or epoch seconds or
 * milliseconds. Both entry points try parseDateOnly first and then parseDateTime, and both read
 * every value in the system default zone. The display formatters are rebuilt on each call with the
 * default locale.
 */
package com.beldalia.tooclechat.utils

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs

/**
 * 消息时间展示。
 *
 * - 仅日期：`MM-dd`
 * - 当天：`HH:mm`
 * - 当年其他日期：`MM-dd HH:mm`
 * - 其他年份：`yyyy-MM-dd HH:mm`
 *
 * 支持的入参格式：`yyyy-MM-dd`、`yyyy-MM-dd HH:mm[:ss]`、`epoch 毫秒`、`epoch 秒`
 * （绝对值小于 [MILLIS_THRESHOLD] 视为秒）；
 * 空串 / "0" → 返回空串；无法解析时原样返回。
 */
object MessageTimeFormatter {

    private fun otherYearFormat(): DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.getDefault())

    private fun otherDayFormat(): DateTimeFormatter =
        DateTimeFormatter.ofPattern("MM-dd HH:mm", Locale.getDefault())

    private fun todayFormat(): DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

    private fun dateOnlyFormat(): DateTimeFormatter =
        DateTimeFormatter.ofPattern("MM-dd", Locale.getDefault())

    /**
     * Example: 1_700_000_000 is below this threshold, so it is treated as seconds and becomes
     * 1_700_000_000_000 ms, while 1_700_000_000_000 is kept as milliseconds.
     */
    private const val MILLIS_THRESHOLD = 100_000_000_000L

    /**
     * [epochMillis] 无法得出时间时的返回值。
     */
    const val NO_TIME: Long = Long.MIN_VALUE

    /**
     * @return **epoch 毫秒**；`null`、空串、`"0"` 或无法解析时返回 [NO_TIME]
     */
    fun epochMillis(ctime: String?): Long {
        val raw = ctime?.trim().orEmpty()
        if (raw.isEmpty() || raw == "0") return NO_TIME
        // A date-only value maps to local midnight of that day.
        parseDateOnly(raw)?.let { d ->
            return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }
        val date = parseDateTime(raw) ?: return NO_TIME
        return date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    private fun parseDateOnly(raw: String): LocalDate? =
        runCatching { LocalDate.parse(raw, DateTimeFormatter.ISO_LOCAL_DATE) }.getOrNull()

    private fun parseDateTime(raw: String): LocalDateTime? {
        // toLongOrNull succeeds only for plain integers, so date strings never reach the epoch
        // branch.
        raw.toLongOrNull()?.let { epoch ->
            if (epoch == 0L) return null
            val millis = if (abs(epoch) < MILLIS_THRESHOLD) epoch * 1000 else epoch
            // runCatching turns values outside the Instant range into null instead of an
            // exception.
            return runCatching {
                LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
            }.getOrNull()
        }
        // The seconds pattern is tried first; a string with no seconds fails it and then matches
        // the shorter pattern.
        for (p in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")) {
            val f = DateTimeFormatter.ofPattern(p, Locale.ROOT)
            runCatching { LocalDateTime.parse(raw, f) }.getOrNull()?.let { return it }
        }
        return null
    }

    /**
     * Passing now lets callers fix the reference day; only its date is compared, never the time of
     * day.
     */
    fun format(ctime: String?, now: LocalDate = LocalDate.now(ZoneId.systemDefault())): String {
        val raw = ctime?.trim() ?: return ""
        if (raw.isEmpty() || raw == "0") return ""
        parseDateOnly(raw)?.let { d -> return dateOnlyFormat().format(d) }
        // Text that cannot be parsed is shown unchanged rather than hidden.
        val date = parseDateTime(raw) ?: return raw
        return when {
            date.toLocalDate() == now -> todayFormat().format(date)
            // Any other day of the same year gets month-day plus time; every other year includes
            // the year.
            date.toLocalDate().year == now.year -> otherDayFormat().format(date)
            else -> otherYearFormat().format(date)
        }
    }
}
