/*
 * Renders a sticker picker as a fixed-height, eight-column scrolling grid of images whose sources
 * come from Stickers. Each tile reports its URL through a callback when tapped. The panel holds no
 * state of its own beyond the grid's scroll position and per-tile interaction sources, and leaves
 * selection handling entirely to the caller. Coil's AsyncImage loads each image, showing a flat
 * surface-colored placeholder until it arrives.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.beldalia.tooclechat.ui.theme.colorSurfaceVariant
import com.beldalia.tooclechat.utils.Stickers
import com.beldalia.tooclechat.widget.RowDivider

/**
 * 表情贴纸面板。
 *
 * 顶部一条分隔线（[RowDivider]），下方是可纵向滚动的 [LazyVerticalGrid]，
 * 8 个一排展示 [Stickers.urls] 中的贴纸；点击某个贴纸时把它的地址交给 [onPick]。
 */
@Composable
fun StickerPanel(onPick: (String) -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Remembered at the panel level so the scroll offset persists when the panel recomposes.
    val gridState = rememberLazyGridState()
    // The caller's modifier comes first in the chain, so any width it imposes constrains the
    // fillMaxWidth appended after it.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RowDivider(0.dp, 0.dp)

        // 网格可纵向滚动：贴纸超过可见高度后用户可上下拖动，而不是被截断。
        // 8 个一排、且只占底部有限高度。
        LazyVerticalGrid(
            columns = GridCells.Fixed(8),
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp), // 超出即可滚动查看其余贴纸
            state = gridState,
            contentPadding = PaddingValues(horizontal = 4.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // No key is given, so tiles are identified by index: the interaction source stays with
            // a slot position, while the image model is rebuilt whenever that slot's url changes.
            // An empty list leaves only the divider and a blank grid.
            items(Stickers.urls) { url ->
                // 点击贴纸不显示按压效果（indication = null）。
                val interaction = remember { MutableInteractionSource() }
                // Because padding precedes clickable, the 6dp margin is not tappable. On a
                // 360dp-wide panel, each cell is (360 − 8 − 7×4) / 8 = 40.5dp, giving a 28.5dp tap
                // square and a 20.5dp image after its own 4dp inset.
                Box(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .padding(6.dp)
                        .clickable(
                            interactionSource = interaction,
                            indication = null,
                            onClick = { onPick(url) },
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // model 按地址与 context 记忆，重组不会重复创建；
                    // ContentScale.Fit 不裁切贴纸边缘。
                    val model = remember(url, context) { Stickers.imageModel(context, url) }
                    // With a null content description, accessibility services have nothing to
                    // announce for a tile.
                    AsyncImage(
                        model = model,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .padding(4.dp),
                        placeholder = ColorPainter(colorSurfaceVariant),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}
