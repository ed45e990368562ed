/*
 * The shared building blocks of the app's screens: the title bar with a back arrow, row dividers,
 * the right chevron, settings rows and the gap between their groups, the coloured icon tile, the
 * bottom action bar with its text actions, the switch and the tappable search field. Sizes come
 * from Dimens and colours from the theme getters, so every screen that uses them switches with
 * the theme.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.ColorFieldSurface
import com.beldalia.tooclechat.ui.theme.colorDisabled
import com.beldalia.tooclechat.ui.theme.colorDivider
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface

/**
 * Title bar: back arrow at the start, the title centred. With showAction on and a rightText, that
 * text stands at the end and runs onBack too (a "cancel" that leaves the screen).
 */
@Composable
fun ScreenTitleBar(
    title: String,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    showAction: Boolean = true,
    rightText: String? = null,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.TitleBar),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = stringResource(R.string.back),
            tint = colorOnSurface,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(Dimens.TitleBar)
                .clickable { onBack() }
                .padding(10.dp)
        )
        Text(
            text = title,
            color = colorOnSurface,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(horizontal = Dimens.TitleBar)
        )
        if (showAction && rightText != null) {
            Text(
                text = rightText,
                color = colorPrimary,
                fontSize = 15.sp,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { onBack() }
                    .padding(horizontal = Dimens.ScreenPadding, vertical = 8.dp)
            )
        }
    }
}

/**
 * A thin divider inset from the start (by default past a row's icon tile and its gap) and from the
 * end.
 */
@Composable
fun RowDivider(start: Dp = Dimens.DividerInset, end: Dp = 0.dp, thickness: Dp = 0.5.dp) {
    HorizontalDivider(
        modifier = Modifier.padding(start = start, end = end),
        thickness = thickness,
        color = colorDivider
    )
}

@Composable
fun ChevronRight() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = null,
        tint = colorSecondaryText,
        modifier = Modifier.size(20.dp)
    )
}

/**
 * One settings row: optional leading icon, the title, optional trailing content, and a divider
 * below unless showDivider is false. The default divider indent (14 + 24 + 12 dp) starts it under
 * the title of a row with a leading icon. A null onClick leaves the row without click handling.
 */
@Composable
fun SettingRow(
    title: String,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    height: Dp = Dimens.SettingRowHeight,
    dividerIndent: Dp = 50.dp,
    showDivider: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    Column(modifier = Modifier.fillMaxWidth().background(colorSurface)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .clickable(enabled = onClick != null) { onClick?.invoke() }
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leading != null) {
                Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) { leading() }
                Spacer(modifier = Modifier.width(12.dp))
            }
            Text(
                text = title,
                color = colorOnSurface,
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
            trailing?.invoke()
        }
        if (showDivider) RowDivider(start = dividerIndent)
    }
}

/** Space between two groups of settings rows. */
@Composable
fun GroupGap() {
    Spacer(modifier = Modifier.fillMaxWidth().height(10.dp))
}

/** A rounded square of the tint colour with the drawable centred on it in colorOnAccent. */
@Composable
fun IconTile(iconRes: Int, tint: Color, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(Dimens.Tile)
            .clip(RoundedCornerShape(Dimens.tileCorner))
            .background(tint),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = colorOnAccent,
            modifier = Modifier.size(24.dp)
        )
    }
}

/** The bar at the bottom of a screen that holds its text actions in a row. */
@Composable
fun BottomActionBar(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.actionBar)
            .background(colorSurface)
            .padding(horizontal = Dimens.ScreenPadding),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/** A tappable text action of BottomActionBar; when disabled it takes no taps. */
@Composable
fun BarActionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorPrimary,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Text(
        text = text,
        color = color,
        fontSize = 15.sp,
        modifier = modifier
            .clickable(enabled = enabled) { onClick() }
            .padding(horizontal = 8.dp, vertical = 8.dp)
    )
}

/** The app's switch: primary track when on; a tap asks for the other state through onCheckedChange. */
@Composable
fun DesignSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Switch(
        checked = checked,
        onCheckedChange = { onCheckedChange(!checked) },
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = colorOnAccent,
            checkedTrackColor = colorPrimary,
            uncheckedThumbColor = colorOnAccent,
            uncheckedTrackColor = colorDisabled,
            uncheckedBorderColor = Color.Transparent
        )
    )
}

/**
 * A search box that only looks like one: a tap runs onClick, which opens the real search.
 */
@Composable
fun SearchField(placeholder: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.ScreenPadding)
            .height(Dimens.SearchBar)
            .clip(RoundedCornerShape(Dimens.tileCorner))
            .background(ColorFieldSurface)
            .clickable { onClick() }
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            tint = colorSecondaryText,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = placeholder,
            color = colorSecondaryText,
            fontSize = 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
