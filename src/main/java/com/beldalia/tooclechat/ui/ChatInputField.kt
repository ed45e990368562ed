/*
 * Draws a multi-line chat input whose draft sticker characters show as images laid over the text.
 * The field's onTextLayout callback stores each new layout in state, and that recomposes the
 * composable. faceCellsOf then maps every character with a draft face URL to a pixel square in
 * that layout. The decoration box places one AsyncImage per square. The field then draws the hint
 * and the real text above those images.
 */
package com.beldalia.tooclechat.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.utils.Stickers
import java.util.ArrayList
import kotlin.math.roundToInt

/** 输入框内表情占位用的字符 */
private const val FACE_CELL_CHAR = "\u200B"

/** 表情格间距 */
internal val FACE_CELL_SPACING = 22.sp

/** 一个表情格的位置和实际尺寸（相对文本区左上角，居中于其字符格） */
private data class FaceCell(val url: String, val left: Int, val top: Int, val side: Int)

/** 按布局算出 text 中每个草稿表情字符的盖图位置和尺寸 */
private fun faceCellsOf(text: String, layout: TextLayoutResult?): List<FaceCell> {
    /**
     * A null layout happens before the first onTextLayout call, so no images are drawn on the
     * first frame.
     */
    if (layout == null || text.isEmpty()) return emptyList()
    // 布局文本长度与当前文本不一致时无法对应字符位置，返回空
    if (layout.layoutInput.text.length != text.length) return emptyList()
    /**
     * Holds one entry per face character, in text order; the capacity of 4 is only a starting
     * size.
     */
    val cells = ArrayList<FaceCell>(4)
    var i = 0
    while (i < text.length) {
        // A null result marks an ordinary character, which gets no cell.
        val url = Stickers.draftFaceUrl(text[i])
        if (url != null) {
            // The square's side is the line height in pixels, and never less than 1; for example,
            // top 44.4 and bottom 66.2 round to 44 and 66, giving a side of 22.
            val lineId = layout.getLineForOffset(i)
            val lineStart = layout.getLineStart(lineId)
            val lineEnd = layout.getLineEnd(lineId, false)
            val top = layout.getLineTop(lineId).roundToInt()
            val lineH = layout.getLineBottom(lineId).roundToInt() - top
            val side = if (lineH < 1) 1 else lineH
            // 用当前字符和下一个字符的游标位估算字符格宽
            val charCellStart = if (i == lineStart) layout.getLineLeft(lineId).roundToInt()
            else layout.getCursorRect(i).left.roundToInt()
            // 行尾字符：用行右边界来算
            val charCellEnd = if (i + 1 >= lineEnd) layout.getLineRight(lineId).roundToInt()
            else layout.getCursorRect(i + 1).left.roundToInt()
            // The width is clamped to the range 1 to side, so a wide or negative cursor gap can't
            // give an oversized or empty image; for example, a start of 100 and an end of 112 give
            // a width of 12.
            var cellW = (charCellEnd - charCellStart).coerceIn(1, side)
            val side2 = if (cellW < side) cellW else side
            // 居中到字符格上
            val originX = charCellStart + (cellW - side2) / 2
            val originY = top + (side - side2) / 2
            cells.add(FaceCell(url, originX, originY, side2))
        }
        // Every character is checked, so several faces on one line each get their own cell.
        i++
    }
    return cells
}

/**
 * 用 [BasicTextField] 手写输入框，把草稿表情（[Stickers.draftFaceUrl]）渲染成
 * 图片盖在对应字符位置：由装饰层按布局信息盖上图片，每张图都居中到其字符格上。
 * [hint] 在文本为空时显示占位文字；[onFocusChanged] 上报聚焦状态。
 */
@Composable
fun ChatInputField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    hint: String,
    modifier: Modifier = Modifier,
    onFocusChanged: (Boolean) -> Unit = {}
) {
    // 文本字段最近一次的布局结果
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Reading the state here makes the composable recompose when a new layout arrives, and it
    // serves as the remember key below.
    val res = layout.value
    // 由布局算出的每个表情占位格信息（盖图用），空表示无表情字符
    // remember 以布局与文本为键，避免每帧重算
    val cells = remember(res, value.text) { faceCellsOf(value.text, layout.value) }
    // The context builds each image model, and the density converts a cell's pixel side to dp.
    val ctx = LocalContext.current
    val density = LocalDensity.current
    // The hint uses this same style, so it lines up with the typed text.
    val style = MaterialTheme.typography.bodyMedium.copy(color = colorOnSurface, fontSize = 15.sp,
        lineHeight = 22.sp)
    // The field shows at most seven lines and scrolls its whole decoration box, so the images move
    // with their characters; the cursor is kept in view as the text changes.
    val scroll = rememberScrollState()
    LaunchedEffect(res, value.selection) {
        val cursor = res?.takeIf { it.layoutInput.text.length == value.text.length }
            ?.getCursorRect(value.selection.end) ?: return@LaunchedEffect
        if (cursor.bottom > scroll.value + scroll.viewportSize)
            scroll.scrollTo(cursor.bottom.roundToInt() - scroll.viewportSize)
        else if (cursor.top < scroll.value) scroll.scrollTo(cursor.top.roundToInt())
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged(remember(onFocusChanged) { { onFocusChanged(it.isFocused) } })
            .heightIn(max = with(density) { (style.lineHeight * 7).toDp() })
            .verticalScroll(scroll),
        enabled = true,
        textStyle = style,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        singleLine = false,  // 多行
        visualTransformation = DraftFaceTransformation,
        onTextLayout = remember { { layout.value = it } },
        cursorBrush = SolidColor(colorPrimary),
        decorationBox = { inner ->
            Box(Modifier.fillMaxWidth()) {
                // The offsets are relative to this Box, which matches the text layout only while
                // inner() sits at the Box's top-left with no padding; images come first, so the
                // text and cursor draw above them.
                for (c in cells) {
                    AsyncImage(
                        model = remember(c.url, ctx) { Stickers.imageModel(ctx, c.url) },
                        contentDescription = null,
                        modifier = Modifier
                            .offset { IntOffset(c.left, c.top) }
                            .size(with(density) { c.side.toDp() }),
                        contentScale = ContentScale.Fit
                    )
                }
                // 草稿为空时显示占位文字
                if (value.text.isEmpty()) {
                    // The hint is kept to a single, ellipsized line, so a long hint can't change
                    // the field's height.
                    Text(
                        text = hint, modifier = Modifier.fillMaxWidth(),
                        style = style.copy(color = colorSecondaryText),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false
                    )
                }
                // The field only shows its text, cursor and input handling when the decoration box
                // calls inner().
                inner()
            }
        }
    )
}
