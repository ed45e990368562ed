/*
 * Captures every argument of a text composable that takes an AnnotatedString, so the runtime can
 * run it later with a Composer and a change mask. The two constructors have nearly identical
 * parameter lists. The kind 0 constructor takes minLines after style, and the kind 1 constructor
 * takes it after maxLines, so callers must match the order of the one they use. Kind 0 calls
 * TextKt.f and returns its result. Kind 1 calls TextComposables.Text__4IGK_g with recomputed masks
 * and returns Unit.a.
 */
package androidx.compose.material3;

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

import annotatedtext.TextComposables;

import core.Unit;

import functions.BinaryLambda;
import functions.UnaryLambda;

public final class TextLambda implements BinaryLambda {
    public final AnnotatedString text;
    public final Modifier modifier;
    /**
     * color, fontSize, letterSpacing and lineHeight are packed long values that are passed through
     * without being read here.
     */
    public final long color;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map inlineContent;
    public final UnaryLambda onTextLayout;
    public final TextStyle style;
    /**
     * Masks captured at construction: kind 0 forwards both as they are, while kind 1 sets bit 0 of
     * the first and passes both through updateChangedFlags.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int kind;

    // Kind 1: text composable (with AnnotatedString + inline content) (Composer, int)
    public TextLambda(AnnotatedString text, Modifier modifier, long color,
                      long fontSize, FontStyle fontStyle, FontWeight fontWeight,
                      FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
                      TextAlign textAlign, long lineHeight, int overflow,
                      boolean softWrap, int maxLines, int minLines, Map inlineContent,
                      UnaryLambda onTextLayout, TextStyle style,
                      int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.text = text;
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
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    // Kind 0: TextKt.f (Composer, int)
    public TextLambda(AnnotatedString text, Modifier modifier, long color,
                      long fontSize, FontStyle fontStyle, FontWeight fontWeight,
                      FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
                      TextAlign textAlign, long lineHeight, int overflow,
                      boolean softWrap, int maxLines, Map inlineContent,
                      UnaryLambda onTextLayout, TextStyle style, int minLines,
                      int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.text = text;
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
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        // minLines arrives after style in this constructor but is stored in the same field, so
        // both kinds read it the same way.
        this.minLines = minLines;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The constructors only set kind to 0 or 1, so kind 1 is handled by default.
        switch (this.kind) {
            case 0: {
                Composer composerObj = (Composer) composer;
                int changed = (Integer) flags;
                // Argument order follows the kind 0 constructor: inlineContent, onTextLayout and
                // style come before minLines, and the runtime's mask goes last, after the
                // Composer.
                return TextKt.f(
                        text, modifier, color, fontSize, fontStyle, fontWeight,
                        fontFamily, letterSpacing, textDecoration,
                        textAlign, lineHeight, overflow, softWrap, maxLines,
                        inlineContent, onTextLayout, style, minLines,
                        changedFlags, changedFlags2, composerObj, changed
                );
            }
            default: {
                Composer composerObj = (Composer) composer;
                ((Integer) flags).intValue();
                // The incoming mask is unboxed, so it must be a non-null Integer, but it is not
                // forwarded. Instead bit 0 of the stored mask is set (6 becomes 7, 7 stays 7), and
                // then updateChangedFlags adjusts it.
                int changed = changedFlags | 1;
                int changed2 = changedFlags2;
                // Here minLines comes before inlineContent, the order the kind 1 constructor used;
                // this call's result is not taken, so Unit.a is returned explicitly.
                TextComposables.Text__4IGK_g(
                        text, modifier, color, fontSize, fontStyle, fontWeight,
                        fontFamily, letterSpacing, textDecoration,
                        textAlign, lineHeight, overflow, softWrap, maxLines,
                        minLines, inlineContent, onTextLayout, style, composerObj,
                        RecomposeScopeImplKt.updateChangedFlags(changed),
                        RecomposeScopeImplKt.updateChangedFlags(changed2)
                );
                return Unit.a;
            }
        }
    }
}
