/*
 * Renders a 36dp plus-icon button that opens a dropdown panel of icon-and-label rows in a popup. A
 * single expanded flag drives everything: tapping the button sets it, and dismissing the popup or
 * picking a row clears it. A custom position provider pins the panel to the window's right edge,
 * just below the button. Inside the popup, a Canvas layered over the panel draws a small upward
 * triangle in a strip reserved above the rounded panel. Each row is a TopMenuItem: its label, its
 * vector icon and the action a tap runs.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorMenuContent
import com.beldalia.tooclechat.ui.theme.colorMenuSurface
import com.beldalia.tooclechat.ui.theme.colorOnSurface

/**
 * 右上角「+」入口，点击后弹出菜单面板。
 *
 * 面板样式：
 * - 深灰圆角面板 + 右上方朝上小三角；
 * - 每行 **图标在左、文案在右**；
 * - 行高 39dp、左右边距 12dp。
 *
 */
@Composable
fun TopMenuButton(
    items: List<TopMenuItem>,
    modifier: Modifier = Modifier,
) {
    // When true, the popup is in composition; removing it from composition closes it.
    var expanded by remember { mutableStateOf(false) }
    val density = LocalDensity.current

    Box(
        modifier = modifier
            .size(36.dp)
            .clickable { expanded = true },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_menu_plus),
            contentDescription = stringResource(R.string.more),
            modifier = Modifier.size(24.dp),
            tint = colorOnSurface,
        )
    }

    if (expanded) {
        // 锚点在按钮下沿，将弹窗整体靠右对齐窗口宽度
        val panelAlignPopup = remember(density) {
            // Remembered per density, because the provider converts dp constants to pixels with
            // the captured density.
            object : PopupPositionProvider {
                override fun calculatePosition(
                    anchorBounds: IntRect,
                    windowSize: IntSize,
                    layoutDirection: LayoutDirection,
                    popupContentSize: IntSize,
                ): IntOffset {
                    // The anchor's horizontal position and layoutDirection are ignored, so the
                    // panel's right edge always sits PanelEndGap from the window's right edge,
                    // even in RTL.
                    val endPad = with(density) { PanelEndGap.roundToPx() }
                    val y = anchorBounds.bottom + with(density) { PanelTopOffset.roundToPx() }
                    // Example at density 3 with a 1080px window and a 360px-wide panel: endPad is
                    // 18, so x = 1080 - 18 - 360 = 702.
                    val x = windowSize.width - endPad - popupContentSize.width
                    return IntOffset(x, y)
                }
            }
        }
        Popup(
            popupPositionProvider = panelAlignPopup,
            onDismissRequest = { expanded = false },
            properties = PopupProperties(focusable = true),
        ) {
            // The Box stacks the padded panel and the Canvas, so the Canvas can cover the same
            // area through matchParentSize.
            Box {
                // This top padding leaves an empty strip exactly ArrowHeight tall, which is where
                // the triangle is drawn.
                Column(
                    modifier = Modifier.padding(top = ArrowHeight),
                ) {
                    // IntrinsicSize.Max sizes the column to its widest row, with a floor of
                    // PanelMinWidth. The fillMaxWidth rows then share that width, so the whole row
                    // is tappable.
                    Column(
                        modifier = Modifier
                            .width(IntrinsicSize.Max)
                            .defaultMinSize(minWidth = PanelMinWidth)
                            .clip(RoundedCornerShape(PanelCorner))
                            .background(colorMenuSurface)
                            .padding(vertical = PanelVerticalPadding),
                    ) {
                        // With an empty list, the panel is only its 10dp of vertical padding plus
                        // the arrow.
                        items.forEach { item ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(RowHeight)
                                    .clickable {
                                        // The menu state is cleared before the item's action runs.
                                        expanded = false
                                        item.onClick()
                                    }
                                    .padding(horizontal = ItemHorizontalPadding),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The label next to the icon carries the meaning, so the icon has
                                // no content description.
                                Icon(
                                    imageVector = ImageVector.vectorResource(item.iconRes),
                                    contentDescription = null,
                                    modifier = Modifier.size(ItemIconSize),
                                    tint = colorMenuContent,
                                )
                                Spacer(Modifier.width(ItemIconGap))
                                Text(
                                    text = item.label,
                                    color = colorMenuContent,
                                    fontSize = 15.sp,
                                    softWrap = false,
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                }
                // Declared after the column, so it draws on top, only within the reserved top
                // strip.
                Canvas(modifier = Modifier.matchParentSize()) {
                    val w = ArrowWidth.toPx()
                    val h = ArrowHeight.toPx()
                    val endPx = ArrowEndOffset.toPx()
                    // The apex sits ArrowEndOffset in from the right edge. For a 110dp-wide panel,
                    // it lands at 89dp, with its base spanning 84.5dp to 93.5dp.
                    val cx = size.width - endPx
                    val path = Path().apply {
                        // The base lies at y = h, the panel's top edge, and the apex at y = 0, so
                        // the triangle points up.
                        moveTo(cx - w / 2f, h)
                        lineTo(cx, 0f)
                        lineTo(cx + w / 2f, h)
                        close()
                    }
                    // Using the panel's own color makes the triangle blend into the panel.
                    drawPath(path, colorMenuSurface)
                }
            }
        }
    }
}

/**
 * Fixed row height. The panel's height is the item count × 39dp + 10dp of vertical padding.
 */
private val RowHeight = 39.dp
private val PanelMinWidth = 110.dp
private val PanelCorner = 8.dp
private val PanelVerticalPadding = 5.dp
/**
 * Gap between the panel's right edge and the window's right edge.
 */
private val PanelEndGap = 6.dp
private val PanelTopOffset = 2.dp
private val ArrowWidth = 9.dp
/**
 * Serves as both the triangle's height and the panel's top padding, so the two always match.
 */
private val ArrowHeight = 5.dp
/** 小三角顶点距面板 + 三角区 右边缘的距离 */
private val ArrowEndOffset = 21.dp
private val ItemHorizontalPadding = 12.dp
private val ItemIconSize = 20.dp
private val ItemIconGap = 10.dp

data class TopMenuItem(
    val label: String,
    val iconRes: Int,
    val onClick: () -> Unit,
)
