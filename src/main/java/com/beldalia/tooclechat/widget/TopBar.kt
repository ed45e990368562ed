/*
 * The top bar of the tab screens: the screen title at the start and a trailing slot at the end,
 * which holds actions such as TopBarSearchAction, the search icon that opens the screen's search.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorOnSurface

/**
 * Lays the title and trailing slot in one centred row of height Dimens.TitleBar; trailing defaults
 * to empty, so a bar without actions shows only the title.
 */
@Composable
fun MainTopBar(title: String, trailing: @Composable () -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.TitleBar)
            .padding(horizontal = Dimens.ScreenPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title the width the trailing slot leaves, so a long title ends in
        // an ellipsis on one line rather than pushing the actions off the bar.
        Text(
            text = title,
            color = colorOnSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f)
        )
        // Emitted after the title, so its content sits at the row's end.
        trailing()
    }
}

@Composable
fun TopBarSearchAction(onClick: () -> Unit) {
    // Size comes before padding, so the clickable area covers the full 36 dp while the glyph draws
    // in the inner 24 dp (36 minus 6 on each side).
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = stringResource(R.string.search),
        tint = colorOnSurface,
        modifier = Modifier
            .size(36.dp)
            .clickable { onClick() }
            .padding(6.dp)
    )
}
