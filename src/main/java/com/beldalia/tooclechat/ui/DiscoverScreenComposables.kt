/*
 * Supplies stateless text and header pieces for the discover screen, each reading only string
 * resources and theme colours, so they can be called in any order and recomposed freely. The yes
 * and no labels extend RowScope and so must be called inside a Row. The header extends
 * LazyItemScope and must be emitted from a lazy list item.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText

@Composable
fun renderChatConfirm() {
    // The onSurface colour at 14sp makes the question read as body text, not as a title.
    Text(stringResource(R.string.discover_chat_confirm_new), color = colorOnSurface, fontSize = 14.sp)
}

@Composable
fun RowScope.renderYesLabel() {
    // The accent colour marks yes as the emphasized choice.
    Text(stringResource(R.string.yes), color = colorAccent)
}

@Composable
fun RowScope.renderNoLabel() {
    // The secondary text colour makes no look less prominent than yes.
    Text(stringResource(R.string.no), color = colorSecondaryText)
}

/** 发现页列表顶部的欢迎头部 */
@Composable
fun LazyItemScope.renderDiscoverItem() {
    // This 8dp bottom padding adds to the description's own 18dp, leaving 26dp below the header.
    Column(modifier = Modifier.padding(bottom = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 30dp badge with 8dp rounded corners, where the accent at 12% alpha gives a faint
            // backdrop behind the full-strength icon.
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorAccent.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services skip this icon and read
                // only the brand text beside it.
                Icon(
                    painter = painterResource(R.drawable.ic_robot),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = colorAccent
                )
            }
            Text(
                text = stringResource(R.string.discover_brand),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                color = colorOnSurface,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        // The 29sp line height spaces wrapped lines of the 22sp title evenly, and the 14dp top
        // padding separates it from the brand row.
        Text(
            text = stringResource(R.string.discover_welcome_title),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            color = colorOnSurface,
            lineHeight = 29.sp,
            modifier = Modifier.padding(top = 14.dp)
        )
        Text(
            text = stringResource(R.string.discover_welcome_desc),
            fontSize = 13.sp,
            color = colorSecondaryText,
            lineHeight = 19.sp,
            modifier = Modifier.padding(top = 8.dp, bottom = 18.dp)
        )
    }
}
