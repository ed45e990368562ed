/*
 * Groups small stateless helpers, so calls need no order and share nothing: grid pattern tests, a
 * linear value mapping, string building, Compose modifier and spacer shortcuts, map filling,
 * logging, and name-to-number parsers. Some helpers build on others, as logIntMessage formats its
 * text through concatWithInt.
 */
package com.huawei.hms.adapter

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeGesturesPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry

import com.huawei.hms.support.log.HMSLog
import androidx.compose.foundation.Background

import boxing.IntBoxes

import okio.Path

import org.xml.sax.Attributes

import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.flow.noImpl
import kotlinx.serialization.json.JsonElement

import stub.NotImplementedFlow
import xml.XmlElementType

object HmsAdapterUtils {
    /**
     * Infix and binds looser than + and %, so x + y and 1 means (x + y) and 1; for x=1, y=2 that
     * is 3 and 1 = 1, giving false.
     */
    fun matchesPattern(pattern: Int, x: Int, y: Int): Boolean {
        return when (pattern) {
            1 -> (x + y and 1) == 0 // Checkerboard
            2 -> (x and 1) == 0 // Stripes
            3 -> y % 3 == 0 // Lines
            4 -> (x + y) % 3 == 0 // Diagonal
            5 -> ((x / 2 + y / 3) and 1) == 0 // Blocks
            6 -> x * y % 6 == 0 // Mod6
            7 -> (x * y % 6) < 3
            else -> (x * y % 3 + (x + y) and 1) == 0
        }
    }

    /**
     * Shifts by offset before scaling, then translates; value=5, offset=1, scale=2, translation=3
     * gives 4 * 2 + 3 = 11.
     */
    fun scaleAndOffset(value: Float, offset: Float, scale: Float, translation: Float): Float {
        return (value - offset) * scale + translation
    }

    /**
     * Returns the 0-based ordinal of the constant found for the attribute's local name at index i,
     * unlike the 1-based parsers below.
     */
    fun elementTypeOrdinal(attributes: Attributes, i: Int): Int =
        XmlElementType.fromName(attributes.getLocalName(i)).ordinal

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun notImplementedFlow(): NotImplementedFlow {
        noImpl()
        return NotImplementedFlow()
    }

    fun clipRounded(modifier: Modifier, radius: Float): Modifier {
        // The radius is taken as dp and applied to all four corners.
        return modifier.clip(RoundedCornerShape(Dp(radius)))
    }

    fun backgroundSafe(modifier: Modifier, shape: Shape): Modifier {
        // The background comes before the padding, so it fills the full bounds, including the
        // inset gesture area.
        return modifier.background(Background, shape).safeGesturesPadding()
    }

    fun concatWithChar(c: Char, base: String, suffix: String): String {
        // The char goes last despite being the first parameter: base "a", suffix "b", c 'c' gives
        // "abc".
        return StringBuilder(base).append(suffix).append(c).toString()
    }

    fun concatWithInt(value: Int, base: String): String {
        return StringBuilder(base).append(value).toString()
    }

    /**
     * Mutates the caller's builder, and the returned string includes anything it held before.
     */
    fun appendIntAndChar(builder: StringBuilder, value: Int, char: Char): String {
        builder.append(value)
        builder.append(char)
        return builder.toString()
    }

    fun concatPath(path: Path, base: String): String {
        return StringBuilder(base).append(path).toString()
    }

    /**
     * Returns the builder itself so callers can keep appending.
     */
    fun newBuilder(prefix: String, key: String, value: String): StringBuilder {
        return StringBuilder(prefix).append(key).append(value)
    }

    @Composable
    fun verticalSpacer(height: Float) {
        Spacer(modifier = Modifier.height(Dp(height)))
    }

    fun putBoxedPair(
        intValue0: Int,
        intValue1: Int,
        key0: String,
        key1: String,
        destination: HashMap<String, Any>
    ) {
        destination[key0] = IntBoxes.box(intValue0)
        // If key0 equals key1, this second put overwrites the first.
        destination[key1] = IntBoxes.box(intValue1)
    }

    fun throwIfZero(i: Int, str: String) {
        if (i == 0) {
            // Throws the standard Kotlin "parameter is null" exception for the named parameter
            Intrinsics.checkNotNullParameter(null, str)
        }
    }

    fun logIntMessage(value: Int, prefix: String, tag: String) {
        // The message is prefix followed by the number, e.g. prefix "count=" and 3 log "count=3".
        HMSLog.i(tag, concatWithInt(value, prefix))
    }

    fun appendTypeNames(
        type: Class<*>,
        builder: StringBuilder,
        mid: String,
        element: JsonElement,
        end: String
    ) {
        // A class with no simple name appends the text "null".
        builder.append(type.kotlin.simpleName)
        builder.append(mid)
        // Uses the runtime class of the element, not its declared JsonElement type.
        builder.append(element::class.simpleName)
        builder.append(end)
    }

    fun AnimatedContentScope.isTraceActive(entry: NavBackStackEntry): Boolean {
        // Neither the receiver nor entry is used; the result only reflects whether Compose tracing
        // is running.
        return isTraceInProgress()
    }

    fun putIntPair(
        intValue0: Int,
        intValue1: Int,
        key0: String,
        key1: String,
        destination: HashMap<String, Any>
    ) {
        // The Int values are boxed automatically because the map stores Any.
        destination[key0] = intValue0
        destination[key1] = intValue1
    }

    // Returns the 1-based position of the named constant
    fun parseGradientSpread(value: String?): Int {
        // Matching is case-sensitive, so "Pad" throws IllegalArgumentException, and null throws
        // NullPointerException.
        if (value == null) {
            throw NullPointerException("Name is null")
        }
        return when (value) {
            "pad" -> 1
            "reflect" -> 2
            "repeat" -> 3
            else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread." + value)
        }
    }

    // Returns the 1-based position of the named constant
    fun parseSvgUnit(value: String?): Int {
        if (value == null) {
            throw NullPointerException("Name is null")
        }
        // For example, "mm" gives 6 and "percent" gives 9; any other name, including a different
        // case, throws.
        return when (value) {
            "px" -> 1
            "em" -> 2
            "ex" -> 3
            "in" -> 4
            "cm" -> 5
            "mm" -> 6
            "pt" -> 7
            "pc" -> 8
            "percent" -> 9
            else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit." + value)
        }
    }
}
