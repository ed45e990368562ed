/*
 * Renders an attachment panel: a full-width column with an edge-to-edge divider above a
 * fixed-height row of tappable tiles, one to pick an image and one to pick a file. AttachPanel
 * only lays out the tiles and passes its two callbacks through; AttachEntry builds each tile from
 * a string resource id and a drawable resource id and calls its callback on tap. The only state is
 * the interaction source each entry remembers.
 */
@file:JvmName("ChatKt")

package com.beldalia.tooclechat.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.widget.RowDivider

private const val STICKER_INLINE_ID = "sticker"

private val IMAGE_BUBBLE_MAX_WIDTH = 100.dp

private val IMAGE_BUBBLE_LANDSCAPE_WIDTH = 160.dp

private val MEDIA_PLACEHOLDER_WIDTH = 180.dp

@Composable
fun AttachPanel(
    onPickImage: () -> Unit,
    onPickFile: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, and fillMaxWidth is added after it, so any size limits
    // the caller sets still apply.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Zero start and end insets make the divider run across the whole panel width.
        RowDivider(start = 0.dp,end = 0.dp)
        // The fixed 200dp height keeps the panel the same size however many tiles it holds; the
        // start and top padding pin the tiles to the top-left, with 4dp between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(start = 12.dp, top = 18.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
                // Tiles appear left to right in call order, so the image tile comes first.
                AttachEntry(
                    label = R.string.pick_image,
                    icon = R.drawable.ic_attach_image,
                    onClick = onPickImage
                )
                AttachEntry(
                    label = R.string.pick_file,
                    icon = R.drawable.ic_attach_file,
                    onClick = onPickFile
                )
        }
    }
}

/**
 * The resource ids are resolved during composition, so they must name a real string and a real
 * vector drawable.
 */
@Composable
private fun AttachEntry(
    @StringRes label: Int,
    @DrawableRes icon: Int,
    onClick: () -> Unit
) {
    // remember keeps the same interaction source across recompositions; with indication set to
    // null, a tap shows no ripple.
    val mi = remember { MutableInteractionSource() }
    // The 68dp width is wider than the 56dp icon box, which leaves room for the label; padding
    // comes after clickable, so the 6dp vertical padding is part of the tappable area.
    Column(
        modifier = Modifier
            .width(68.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = mi,
                indication = null,
                onClick = onClick
            )
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colorSurface),
            contentAlignment = Alignment.Center
        ) {
            // There is no content description; the Text below names the entry.
            Icon(
                imageVector = ImageVector.vectorResource(icon),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = colorOnSurface
            )
        }
        Spacer(Modifier.height(8.dp))
        // The label is limited to one line and ends with an ellipsis, so long labels never make
        // the 68dp column taller.
        Text(
            text = stringResource(label),
            color = colorSecondaryText,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
