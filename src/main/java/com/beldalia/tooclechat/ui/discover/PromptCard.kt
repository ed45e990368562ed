/*
 * One suggestion card of the discover welcome pane: a bold label over the prompt it would send.
 * A tap anywhere on the card runs onClick; the key tags the card so each suggestion can be told
 * apart.
 */
package com.beldalia.tooclechat.ui.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beldalia.tooclechat.ui.theme.colorBorder
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface

@Composable
fun PromptCard(key: String, label: String, prompt: String, onClick: () -> Unit) {
    val shape = RoundedCornerShape(10.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .testTag(key)
            .clip(shape)
            .background(colorSurface)
            .border(1.dp, colorBorder, shape)
            .noRippleClick(onClick)
            .padding(horizontal = 14.dp, vertical = 11.dp)
    ) {
        Text(label, color = colorOnSurface, fontSize = 14.sp, fontWeight = FontWeight.Medium, maxLines = 1)
        Text(
            prompt,
            color = colorSecondaryText,
            fontSize = 12.sp,
            lineHeight = 17.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 3.dp)
        )
    }
}
