/*
 * Renders chat UI pieces in Compose: a dialog offering login or cancel, a message row that puts an
 * avatar and its content on one side, and a bordered placeholder bubble for media messages.
 * MessageRow takes its content as a composable lambda and lays it out beside the avatar, inset by
 * a fixed amount. MediaPlaceholderBubble is one kind of content that can go inside it. None of
 * these functions keep state of their own; all behaviour comes from the parameters and the
 * callbacks passed in.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import coil3.compose.AsyncImage
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.ColorBorder
import com.beldalia.tooclechat.ui.theme.ColorDisabled
import com.beldalia.tooclechat.ui.theme.ColorOnSurface
import com.beldalia.tooclechat.ui.theme.ColorSecondaryText
import com.beldalia.tooclechat.ui.theme.ColorSurfaceVariant
import com.beldalia.tooclechat.utils.NetworkUtils
import com.beldalia.tooclechat.widget.ToocleChatTextButton

/**
 * Inner width of the placeholder bubble. Its side padding is added outside this width, so the
 * bubble takes 180 + 24 = 204dp when mine and 180 + 28 = 208dp otherwise.
 */
private val MEDIA_PLACEHOLDER_WIDTH = 180.dp

@Composable
fun LoginDialog(
    modifier: Modifier = Modifier,
    loginAction: () -> Unit,
    cancelAction: () -> Unit
) {
    // Dismissing the dialog by back press or an outside tap calls cancelAction, the same as the
    // cancel button. Turning off the platform default width lets the Surface fill the screen
    // width, less its 18dp padding.
    Dialog(
        onDismissRequest = cancelAction,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val shape = RoundedCornerShape(12.dp)
        // The caller's modifier comes before this padding, so anything it adds applies outside the
        // 18dp margin.
        Surface(
            modifier = modifier
                .padding(18.dp)
                .fillMaxWidth(),
            shape = shape,
            color = Color.White
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(stringResource(R.string.token_error), color = ColorOnSurface)
                Spacer(Modifier.height(16.dp))
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Both buttons get weight 1f, so they split the row width equally after the
                    // 16dp spacer.
                    ToocleChatTextButton(
                        stringResource(R.string.login),
                        Modifier.weight(1f)
                    ) {
                        loginAction()
                    }
                    Spacer(Modifier.width(16.dp))
                    // The gradient has two identical stops, so it paints a solid ColorDisabled
                    // fill. The container colors are transparent, enabled or disabled, so that
                    // fill shows through. Its 8dp shape matches the button shape, so the corners
                    // line up.
                    Button(
                        onClick = { cancelAction() },
                        modifier = Modifier
                            .weight(1f)
                            .background(
                                Brush.linearGradient(
                                    listOf(
                                        ColorDisabled,
                                        ColorDisabled
                                    )
                                ), RoundedCornerShape(8.dp)
                            ),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent
                        )
                    ) {
                        Text(stringResource(R.string.cancel))
                    }
                }
            }
        }
    }
}

// Avatar aligned to the sender's side, with the message content inset beside it.
@Composable
private fun MessageRow(
    sender: String?,
    highlight: Boolean,
    leftPadding: Boolean = false,
    content: MessageRowContent
) {
    val context = LocalContext.current
    // The avatar and the content column are both children of this Box. When highlight is true,
    // both align to the end side; otherwise both align to the start side.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = if (highlight) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // With no sender, a plain 40dp rounded box holds the avatar's place, so the content keeps
        // the same offset.
        if (sender == null) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ColorSurfaceVariant)
            )
        } else {
            // remember is keyed on sender and context, so the image request is built again only
            // when one of them changes, not on every recomposition.
            AsyncImage(
                model = remember(sender, context) {
                    // An empty avatar id falls back to the bundled avatar.
                    if (sender.isEmpty()) {
                        R.drawable.ic_avatar
                    } else {
                        NetworkUtils.buildImageRequest(
                            context,
                            "https://img-i-album.example/0-0/$sender"
                        )
                    }
                },
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .background(ColorSurfaceVariant, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = ColorPainter(ColorSurfaceVariant),
                contentScale = ContentScale.Crop
            )
        }
        // The 44dp inset equals the 40dp avatar plus a 4dp gap. It is set on both sides, so the
        // content clears the avatar whichever side it is aligned to.
        Column(
            modifier = Modifier.padding(horizontal = 44.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

/**
 * A plain composable lambda without a ColumnScope receiver, so content cannot use Column-only
 * modifiers such as weight.
 */
private typealias MessageRowContent = @Composable () -> Unit

@Composable
private fun MediaPlaceholderBubble(
            textRes: Int,
            mine: Boolean
){
    // Order matters here: the outer padding acts as a margin, then the fixed width is set. The
    // clip and border follow, and the 12dp/10dp inner padding keeps the icon and text away from
    // the border.
    Row(
        modifier = Modifier
            .padding(start = if (mine) 24.dp else 0.dp, end = if (!mine) 28.dp else 0.dp)
            .width(MEDIA_PLACEHOLDER_WIDTH)
            .clip(RoundedCornerShape(6.dp))
            .border(
                width = 1.dp,
                color = ColorBorder,
                shape = RoundedCornerShape(6.dp)
            ).padding(horizontal = 12.dp,vertical =10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Default.Description, contentDescription = null,
            tint = ColorSecondaryText,
            modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        // textRes must be a string resource id, because it is resolved through stringResource.
        Text(stringResource(textRes), fontSize = 13.sp, color = ColorSecondaryText)
    }
}
