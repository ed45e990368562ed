/*
 * Draws a fixed-height business card in Compose. The template number picks a cropped background
 * image and one of two header layouts, and the contact rows are pinned to the card's bottom edge.
 * BusinessCard owns the layout and hands parts of it to three private helpers: CardAvatar draws
 * the round picture, CardIdentityLine puts name, position and country in one row, and
 * CardContactLine draws each icon-and-text row. All text uses colorOnAccent at different alphas,
 * and most of it also carries CARD_TEXT_SHADOW, so it stays readable over the image. Blank fields
 * are left out rather than drawn empty, except the name, which gets a dash.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorAvatarPlaceholder
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.utils.NetworkUtils

/**
 * Matches the two distinct backgrounds that the when blocks below can return, for templates 0 and
 * 1.
 */
const val CARD_TEMPLATE_COUNT = 2

/**
 * Any template other than 1 falls back to card01, including negative values and values at or above
 * CARD_TEMPLATE_COUNT, so an out-of-range number still renders.
 */
fun cardBackgroundRes(template: Int): Int = when (template) {
    1 -> R.drawable.card02
    else -> R.drawable.card01
}

/**
 * Uses the same mapping as cardBackgroundRes, so both when blocks must change together or a card
 * and its small image would disagree.
 */
fun cardBackgroundSmallRes(template: Int): Int = when (template) {
    1 -> R.drawable.card02_s
    else -> R.drawable.card01_s
}

/**
 * Black at 45% alpha, offset half a pixel right and one pixel down with a 3px blur, gives light
 * text an edge over bright parts of the background.
 */
private val CARD_TEXT_SHADOW = Shadow(
    color = Color.Black.copy(alpha = 0.45f),
    offset = Offset(0.5f, 1f),
    blurRadius = 3f
)

/**
 * 名片卡片：背景图 + 文字。
 *   - 模板 0（card01）：公司 / 姓名 + 职位 / 国家（左对齐）
 *   - 模板 1（card02）：头像 + (姓名 + 职位/国家 / 公司)
 * 地址 / 手机 / 邮箱 三行显示在卡片底部。
 */
@Composable
fun BusinessCard(
    company: String,
    name: String,
    position: String,
    country: String,
    address: String,
    mobile: String,
    email: String,
    template: Int,
    avatar: String = "",
    modifier: Modifier = Modifier
) {
    val contentColor = colorOnAccent

    // Padding comes before height and clip, so it sits outside the visible card. The 207dp height
    // and the rounded clip apply only to the card itself, and the total height is 12 + 207 + 14 =
    // 233dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 14.dp)
            .height(207.dp)
            .clip(RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize sizes the image to the Box without taking part in its measurement, and
        // Crop fills the 207dp area and trims whatever overflows.
        Image(
            painter = painterResource(cardBackgroundRes(template)),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 22.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only template 1 shows the avatar, and every other value gets the text-only header,
            // in line with the fallback in cardBackgroundRes.
            if (template == 1) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CardAvatar(avatar = avatar, size = 50.dp)
                    Spacer(Modifier.width(14.dp))
                    // weight(1f) gives this column the row width left after the 50dp avatar and
                    // the 14dp gap, so long text ellipsizes instead of running off the card.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        CardIdentityLine(
                            name = name,
                            position = position,
                            country = country,
                            color = contentColor
                        )
                        // Here the company sits below the identity line, so its spacer comes
                        // before the text, while in the other branch the spacer follows it.
                        if (!company.isBlank()) {
                            Spacer(Modifier.height(6.dp))
                            Text(
                                text = company,
                                color = contentColor.copy(alpha = 0.9f),
                                fontSize = 15.sp,
                                style = TextStyle(shadow = CARD_TEXT_SHADOW),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            } else {
                if (!company.isBlank()) {
                    Text(
                        text = company,
                        color = contentColor.copy(alpha = 0.9f),
                        fontSize = 15.sp,
                        style = TextStyle(shadow = CARD_TEXT_SHADOW),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(Modifier.height(6.dp))
                }

                CardIdentityLine(
                    name = name,
                    position = position,
                    country = country,
                    color = contentColor
                )
            }

            // The weighted spacer takes all leftover height and pushes the contact lines to the
            // bottom. If the header and contacts fill the 207dp minus 48dp of padding, it shrinks
            // to zero.
            Spacer(Modifier.weight(1f))

            // The 8dp gap follows only address and mobile, because email is the last row.
            if (!address.isBlank()) {
                CardContactLine(icon = Icons.Default.Place, text = address)
                Spacer(Modifier.height(8.dp))
            }
            if (!mobile.isBlank()) {
                CardContactLine(icon = Icons.Default.Call, text = mobile)
                Spacer(Modifier.height(8.dp))
            }
            if (!email.isBlank()) {
                CardContactLine(icon = Icons.Default.Email, text = email)
            }
        }
    }
}

@Composable
private fun CardAvatar(avatar: String, size: Dp) {
    // The placeholder and the loaded image share the size, circular clip and border, so both fill
    // the same circle.
    val baseModifier = Modifier
        .size(size)
        .clip(CircleShape)
        .border(1.dp, colorOnAccent, CircleShape)
    // A blank avatar draws a filled placeholder circle and makes no image request.
    if (avatar.isBlank()) {
        Box(modifier = baseModifier.background(colorAvatarPlaceholder))
    } else {
        // The avatar value is appended to a fixed image path prefix, and the request is built from
        // the current context through NetworkUtils.buildImageRequest.
        AsyncImage(
            model = NetworkUtils.buildImageRequest(
                LocalContext.current,
                "https://img-album.example/0-0/$avatar"
            ),
            contentDescription = null,
            modifier = baseModifier,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
private fun CardContactLine(icon: ImageVector, text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon is tinted at 80% alpha against 85% for the text, so the icon reads slightly
        // dimmer than the text beside it.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = colorOnAccent.copy(alpha = 0.8f)
        )
        Spacer(Modifier.width(9.dp))
        Text(
            text = text,
            color = colorOnAccent.copy(alpha = 0.85f),
            fontSize = 13.5.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
private fun CardIdentityLine(name: String, position: String, country: String, color: Color) {
    // Bottom alignment lines up the 22sp name with the smaller 15sp position and country texts
    // along their lower edges.
    Row(
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // A blank name shows a dash so the row never collapses. In a Row, the unweighted position
        // and country texts are measured first. weight(1f, fill = false) then lets the name take
        // only the width it needs out of what remains, and ellipsize when that is too little.
        Text(
            text = name.ifBlank { "—" },
            modifier = Modifier.weight(1f, fill = false),
            color = color,
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            style = TextStyle(shadow = CARD_TEXT_SHADOW),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The position and its 14dp gap are dropped together, so a blank position leaves no stray
        // space before the country.
        if (position.isNotBlank()) {
            Spacer(Modifier.width(14.dp))
            Text(
                text = position,
                color = color.copy(alpha = 0.85f),
                fontSize = 15.sp,
                style = TextStyle(shadow = CARD_TEXT_SHADOW),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        if (country.isNotBlank()) {
            Spacer(Modifier.width(14.dp))
            // The country gets 85% alpha like the position and stays on one line, measured at its
            // full width before the name is given the rest.
            Text(
                text = country,
                color = color.copy(alpha = 0.85f),
                fontSize = 15.sp,
                style = TextStyle(shadow = CARD_TEXT_SHADOW),
                maxLines = 1
            )
        }
    }
}
