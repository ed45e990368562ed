/*
 * The app's main text button: a 5 dp rounded box filled by activeBackground, the primary gradient
 * while enabled and the flat disabled colour otherwise, with its label centred in colorOnAccent.
 * A disabled button takes no taps.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.utils.activeBackground

@Composable
fun ToocleChatTextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 44.dp)
            .clip(RoundedCornerShape(5.dp))
            .activeBackground(enabled)
            .clickable(enabled = enabled) { onClick() }
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = colorOnAccent, fontSize = 16.sp, maxLines = 1)
    }
}
