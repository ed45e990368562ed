/*
 * Provides a text-field visual transformation that shows each draft sticker placeholder character
 * as a spaced zero-width character, leaving the stored text unchanged.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.beldalia.tooclechat.utils.Stickers

/**
 * 输入框显示用：把每个草稿表情占位符替换成带 [FACE_CELL_SPACING] 字距的零宽空格。
 *
 * 逐字替换，字偏移在显示层保持不变，所以用恒等映射。
 */
internal object DraftFaceTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val src = text.text
        // Text without any draft character is returned as is, so no new string is built.
        if (src.none(Stickers::isDraftChar)) return TransformedText(text, OffsetMapping.Identity)

        val out = AnnotatedString.Builder(src.length).apply {
            for (ch in src) {
                if (Stickers.isDraftChar(ch)) {
                    pushStyle(SpanStyle(letterSpacing = FACE_CELL_SPACING))
                    // One zero-width space per placeholder keeps the output the same length as the
                    // input, which is what makes the identity offset mapping correct; a
                    // five-character draft still displays as five characters.
                    append("\u200B")
                    pop()
                } else {
                    append(ch.toString())
                }
            }
        }.toAnnotatedString()
        return TransformedText(out, OffsetMapping.Identity)
    }
}
