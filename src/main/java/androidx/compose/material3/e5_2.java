/*
 * Replays one of three text composable calls with a fixed set of styling arguments when invoked
 * with a Composer and an Integer. The first constructor stores an AnnotatedString and a Map in
 * text and inlineContent and takes index from the caller. The second stores a String and a
 * TextAutoSize in those same two fields and fixes index 2. Indices 0 and 2 pass the fields and the
 * caller's int straight to TextKt. Index 1 recomputes its two masks, calls another text entry
 * point and returns Unit itself.
 */
package androidx.compose.material3;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class e5_2 implements Function2 {
    public final long fontSize;
    /**
     * Holds an AnnotatedString for indices 0 and 1, and a String for index 2; each branch casts it
     * to the type it needs.
     */
    public final CharSequence text;
    public final Modifier modifier;
    public final long color;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    /**
     * overflow, maxLines and minLines are forwarded as plain ints; this class checks no range on
     * them.
     */
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    /**
     * Shared slot: a Map from the AnnotatedString constructor or a TextAutoSize from the String
     * one. Index 2 passes it fourth, right after color, while indices 0 and 1 pass it after
     * minLines.
     */
    public final Object inlineContent;
    public final Function1 onTextLayout;
    public final TextStyle style;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.index) {
            case 0: {
                composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return TextKt.b((AnnotatedString) this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.style, changedFlags, changedFlags2, defaultFlags, composer, intValue);
            }
            case 1: {
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of the first mask before normalising it with
                // updateChangedFlags. For example, changedFlags 6 becomes 6 | 1 = 7 before the
                // call. The second mask is normalised without that bit, and defaultFlags is passed
                // as stored.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
                // Argument order here differs from TextKt.b: the Composer comes before the three
                // masks instead of after them.
                l1.o_2.Text_IbK3jfQ((AnnotatedString) this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.style, composer, updatedFlags, updatedFlags2, defaultFlags);
                // The call's own result is not used. This branch returns Unit so that every branch
                // gives the caller a value.
                return Unit.INSTANCE;
            }
            // Reached for index 2 and any unmatched value. text must then be a String and
            // inlineContent a TextAutoSize, which only the second constructor guarantees.
            default: {
                composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return TextKt.i((String) this.text, this.modifier, this.color, (TextAutoSize) this.inlineContent, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, changedFlags, changedFlags2, defaultFlags, composer, intValue);
            }
        }
    }

    /**
     * Takes index from the caller. Only 0 or 1 fit the AnnotatedString and Map stored here, since
     * the default branch would cast text to String.
     */
    public e5_2(AnnotatedString annotatedString, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map map, Function1 onTextLayout, TextStyle style, int changedFlags, int changedFlags2, int defaultFlags, int index) {
        this.index = index;
        text = annotatedString;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        inlineContent = map;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes index 2, which invoke handles in its default branch.
     */
    public e5_2(String s, Modifier modifier, long color, TextAutoSize autoSize, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, int changedFlags, int changedFlags2, int defaultFlags) {
        this.index = 2;
        text = s;
        this.modifier = modifier;
        this.color = color;
        inlineContent = autoSize;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }
}
