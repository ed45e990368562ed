/*
 * Draws the chat screen's top bar: a 44dp-high Box that layers a back icon, a centred title block
 * and a more icon, with a full-width divider below. Both icons only call the caller's onBack and
 * onDetail lambdas. The title block reads the friend name and tag from vm.chatDetail.value each
 * time it composes. isToday compares two dates by calendar day.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.viewmodel.ChatViewModel
import com.beldalia.tooclechat.widget.RowDivider

import java.util.Calendar
import java.util.Date

@Composable
fun TopBar(
    vm: ChatViewModel,
    onBack: () -> Unit,
    onDetail: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each child aligns on its own inside the Box. The title column is 68% wide, so on a 360dp
        // screen about 57.6dp is left on each side, clearing the icons, which reach 36dp from the
        // edges (12dp padding plus 24dp).
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // clickable comes after size, so only the 24dp icon takes taps, not the 12dp padding.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_back),
                contentDescription = stringResource(R.string.back),
                tint = colorOnSurface,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .align(Alignment.CenterStart)
                    .size(24.dp)
                    .clickable(onClick = onBack),
            )
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.68f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val friendName = vm.chatDetail.value.friendName
                // A long name is cut to one line with an ellipsis, so the bar's height never
                // changes.
                Text(
                    text = friendName,
                    style = TextStyle.Default.copy(fontSize = 17.sp, textAlign = TextAlign.Center),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = colorOnSurface
                )
                val tag = vm.chatDetail.value.tag
                // An empty tag draws no second line, leaving only the name in the centred column.
                if (tag.isNotEmpty()) {
                    // Show the tags without brackets and quotes
                    var tagText = tag.replace('[', ' ')
                    tagText = tagText.replace(']', ' ')
                    tagText = tagText.replace('\"', ' ')
                    Text(
                        text = tagText,
                        style = TextStyle.Default.copy(fontSize = 12.sp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        color = colorSecondaryText,
                    )
                }
            }
            // Here padding comes after align, so the 12dp inset sits to the right of the 24dp tap
            // area.
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = stringResource(R.string.chat_detail_title),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 12.dp)
                    .size(24.dp)
                    .clickable(onClick = onDetail),
                tint = colorOnSurface,
            )
        }
        // Zero insets make the divider run the full width under the bar.
        RowDivider(0.dp, 0.dp)
    }
}

/**
 * Both calendars use the default time zone, so the answer depends on the device's zone. Day of
 * year alone would match on January 10 of any two years, which is why the year is checked as well.
 */
fun isToday(date: Date, now: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    calendar1.time = date
    val calendar2 = Calendar.getInstance()
    calendar2.time = now
    return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
}
