/*
 * Captures the arguments of a plain-String text composable for a later call with a Composer and a
 * change mask. A single constructor stores all values and a caller-chosen kind. Kind 0 forwards
 * everything, including three stored masks, to TextKt.k and returns its result. Any other kind
 * calls TextComposablesAlt.Text__4IGK_g with recomputed masks and returns Unit.a.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import core.Unit;

import functions.BinaryLambda;
import functions.UnaryLambda;

import plaintext.TextComposablesAlt;

public final class TextComposableLambda implements BinaryLambda {
    public final String text;
    public final Modifier modifier;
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
    public final UnaryLambda onTextLayout;
    public final TextStyle style;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * A third stored int, passed unchanged after the two masks on both paths.
     */
    public final int extraFlags;
    public final int kind;

    // Kind 0 calls TextKt.k, any other kind TextComposablesAlt (String text) (Composer, int)
    public TextComposableLambda(String text, Modifier modifier, long color,
                                long fontSize, FontStyle fontStyle, FontWeight fontWeight,
                                FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
                                TextAlign textAlign, long lineHeight, int overflow,
                                boolean softWrap, int maxLines, int minLines,
                                UnaryLambda onTextLayout, TextStyle style,
                                int changedFlags, int extraOrChanged2,
                                int flag2, int kindOverride) {
        // Any int is accepted; only 0 selects TextKt.k.
        this.kind = kindOverride;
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
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changedFlags = changedFlags;
        // extraOrChanged2 becomes changedFlags2 and flag2 becomes extraFlags; swapping them at the
        // call site would put each mask in the wrong slot on both paths.
        this.changedFlags2 = extraOrChanged2;
        this.extraFlags = flag2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer composerObj = (Composer) composer;
                int changed = (Integer) flags;
                // The runtime mask comes last, after the three stored masks and the Composer.
                return TextKt.k(
                        text, modifier, color, fontSize, fontStyle, fontWeight,
                        fontFamily, letterSpacing, textDecoration,
                        textAlign, lineHeight, overflow, softWrap, maxLines,
                        minLines, onTextLayout, style, changedFlags,
                        changedFlags2, extraFlags, composerObj, changed
                );
            }
            default: {
                Composer composerObj = (Composer) composer;
                ((Integer) flags).intValue();
                // The incoming mask is unboxed but not forwarded. Bit 0 of the stored mask is set
                // (4 becomes 5), both masks go through updateChangedFlags, and extraFlags follows
                // them unchanged.
                int changed = changedFlags | 1;
                int changed2 = changedFlags2;
                TextComposablesAlt.Text__4IGK_g(
                        text, modifier, color, fontSize, fontStyle, fontWeight,
                        fontFamily, letterSpacing, textDecoration,
                        textAlign, lineHeight, overflow, softWrap, maxLines,
                        minLines, onTextLayout, style, composerObj,
                        RecomposeScopeImplKt.updateChangedFlags(changed),
                        RecomposeScopeImplKt.updateChangedFlags(changed2),
                        extraFlags
                );
                return Unit.a;
            }
        }
    }
}
