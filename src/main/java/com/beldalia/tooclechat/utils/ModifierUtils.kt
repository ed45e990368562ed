/*
 * Compose Modifier extensions that paint backgrounds from theme colors. The first draws a
 * button-style fill with 5dp corners that switches between a primary gradient and a flat disabled
 * color. The second draws a chat bubble whose color and corner shape depend on the sender. Each
 * chains onto the receiver, so where a caller places it relative to padding decides the area the
 * background covers.
 */
package com.beldalia.tooclechat.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.beldalia.tooclechat.ui.theme.colorBubbleIncoming
import com.beldalia.tooclechat.ui.theme.colorBubbleOutgoing
import com.beldalia.tooclechat.ui.theme.colorDisabled
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorPrimaryDark

/**
 * Modifier 扩展函数
 * 提供常用的 Modifier 包装，减少重复代码
 */

/**
 * 应用渐变背景：active 时为主色渐变，否则为禁用色
 */
@Stable
fun Modifier.activeBackground(active: Boolean): Modifier {
    return if (active) {
        this.background(
            brush = Brush.linearGradient(
                colors = listOf(colorPrimary, colorPrimaryDark)
            ),
            shape = RoundedCornerShape(5.dp)
        )
    } else {
        // A two-stop gradient of one color draws a flat fill while using the same brush overload
        // as the active branch.
        this.background(
            brush = Brush.linearGradient(
                colors = listOf(colorDisabled, colorDisabled)
            ),
            shape = RoundedCornerShape(5.dp)
        )
    }
}

/**
 * 应用聊天消息样式（气泡效果）
 * 根据是否为自己发送的消息显示不同的圆角和颜色
 */
@Stable
fun Modifier.chatItemBackground(isSelf: Boolean): Modifier {
    return this.background(
        color = if (isSelf) colorBubbleOutgoing else colorBubbleIncoming,
        shape = RoundedCornerShape(
            topStart = if (isSelf) 6.dp else 2.dp,
            topEnd = if (isSelf) 2.dp else 6.dp,
            bottomStart = 6.dp,
            bottomEnd = 6.dp
        )
    )
}
