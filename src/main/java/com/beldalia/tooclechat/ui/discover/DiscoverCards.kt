/*
 * Builds the two card layouts of the discover screen: a large card for a single product and a
 * supplier card that shows a rotating strip of that supplier's products. Both cards sit inside the
 * shared rounded, bordered shell and use the same pair of chat and inquiry buttons. Every tap goes
 * through the ripple-free click modifier. The cards hold no state of their own: the caller
 * supplies the rotation offset, the price fallbacks and every callback, and recomposes with new
 * values to change what is shown.
 */
package com.beldalia.tooclechat.ui.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.DiscoverProductItem
import com.beldalia.tooclechat.model.DiscoverSupplier
import com.beldalia.tooclechat.ui.theme.colorAccent
import com.beldalia.tooclechat.ui.theme.colorBorder
import com.beldalia.tooclechat.ui.theme.colorChip
import com.beldalia.tooclechat.ui.theme.colorDivider
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorOnSurfaceFaint
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface

import coil3.compose.AsyncImage

/**
 * Shows one product as a square image, a title, a price, the supplier name, up to two tags and the
 * chat and inquiry buttons; a tap anywhere on the card, or on the small search badge over the
 * image, calls onOpenDetail.
 */
@Composable
fun DiscoverProductCard(
    item: DiscoverProductItem,
    fallbackPrice: String?,
    onOpenDetail: () -> Unit,
    onChat: () -> Unit,
    onInquiry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The title comes from the item's productName, then the nested product's name, then the
    // localized unknown-product string, so the text is never null.
    val title = item.productName ?: item.product?.name ?: stringResource(R.string.discover_product_unknown)
    // A null or blank priceText falls back to fallbackPrice, and to "" when that is null as well;
    // an empty result hides the price line below.
    val price = item.attrs?.priceText.orEmpty().ifBlank { fallbackPrice.orEmpty() }
    val supplier = item.company?.name.orEmpty()
    // Yields zero to two tags with uses before tag; a null or blank attribute is dropped rather
    // than shown as an empty chip.
    val tags = listOfNotNull(
        item.attrs?.uses?.takeIf { !it.isBlank() },
        item.attrs?.tag?.takeIf { !it.isBlank() }
    )

    CardShell(modifier = modifier.noRippleClick(onOpenDetail)) {
        Column(modifier = Modifier.padding(bottom = 10.dp)) {
            // Square image area whose top corners match the shell's 10dp radius; the chip colour
            // shows through wherever the image leaves the box uncovered.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                    .background(colorChip)
            ) {
                AsyncImage(
                    model = item.product?.pic1,
                    contentDescription = title,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                )
                // Quick-view badge pinned to the top-right corner at 92% surface opacity; it has
                // its own click that opens the same detail as the card.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                        .size(24.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(colorSurface.copy(alpha = 0.92f))
                        .noRippleClick(onOpenDetail),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = stringResource(R.string.discover_product_quick_view),
                        tint = colorSecondaryText,
                        modifier = Modifier.size(13.dp)
                    )
                }
            }

            Column(modifier = Modifier.padding(start = 10.dp, end = 10.dp, top = 8.dp)) {
                Text(
                    text = title,
                    color = colorOnSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 18.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // The price line appears only when the resolved price has visible characters.
                if (!price.isNullOrBlank()) {
                    Text(
                        text = price,
                        color = colorAccent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }
                if (!supplier.isBlank()) {
                    Text(
                        text = supplier,
                        color = colorSecondaryText,
                        fontSize = 11.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }
                if (tags.isNotEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(top = 6.dp)
                    ) {
                        tags.forEach { TagChip(it) }
                    }
                }

                // The row height of 28dp equals the fixed height of each CardActionButton, and
                // weight(1f) on both buttons splits the width evenly.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .height(28.dp)
                ) {
                    CardActionButton(
                        text = stringResource(R.string.discover_product_chat_now),
                        selected = true,
                        onClick = onChat,
                        modifier = Modifier.weight(1f)
                    )
                    CardActionButton(
                        text = stringResource(R.string.discover_product_inquiry),
                        selected = false,
                        onClick = onInquiry,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * Shows a supplier's name and product count, the two action buttons, and up to four mini products
 * taken from a window that starts at rotation; the "more" link appears only when there are more
 * than four products and reports taps through onRotate.
 */
@Composable
fun DiscoverSupplierCard(
    supplier: DiscoverSupplier,
    briefs: Map<String, String>,
    rotation: Int,
    onOpenDetail: (DiscoverProductItem) -> Unit,
    onChat: () -> Unit,
    onInquiry: () -> Unit,
    onRotate: () -> Unit,
    modifier: Modifier = Modifier
) {
    val products = supplier.products
    // A reported count of zero or less falls back to the length of the loaded list, so a supplier
    // reporting 0 with 3 loaded products shows 3.
    val productCount = if (supplier.productCount > 0) supplier.productCount else products.size

    // The shell itself has no click; only the buttons, the mini products and the "more" link
    // respond to taps.
    CardShell(modifier = modifier) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = supplier.name.orEmpty(),
                    color = colorOnSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f)
                )
                // Fixed 6dp gap between the weighted name, which takes the remaining width and
                // ellipsizes, and the count text, which keeps its full width.
                Box(Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.discover_suppliers_product_count, productCount),
                    color = colorOnSurfaceFaint,
                    fontSize = 11.sp,
                    maxLines = 1
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(26.dp)
            ) {
                CardActionButton(
                    text = stringResource(R.string.discover_product_chat_now),
                    selected = true,
                    onClick = onChat,
                    modifier = Modifier.weight(1f)
                )
                CardActionButton(
                    text = stringResource(R.string.discover_product_inquiry),
                    selected = false,
                    onClick = onInquiry,
                    modifier = Modifier.weight(1f)
                )
            }

            if (products.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.padding(top = 10.dp)
                ) {
                    // visible only decides how many slots there are, min(4, size); the slots are
                    // filled through the modulo index, so with 6 products and rotation 5 the order
                    // is indices 5, 0, 1, 2.
                    val visible = products.take(4)
                    // Up to four products, starting at the rotation offset and wrapping around
                    val ordered = List(visible.size) { i -> products[(rotation + i) % products.size] }
                    // The brief is looked up by productName, so an item without a name gets a null
                    // brief and relies on its own priceText.
                    ordered.forEach { p ->
                        MiniProduct(
                            item = p,
                            brief = p.productName?.let { briefs[it] },
                            onClick = { onOpenDetail(p) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }

            // The window changes only when the caller passes a new rotation after onRotate fires;
            // this card only reports the tap.
            if (products.size > 4) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .height(24.dp)
                        .noRippleClick(onRotate)
                ) {
                    Text(stringResource(R.string.discover_suppliers_more), color = colorAccent, fontSize = 11.sp)
                }
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Primitives
// ---------------------------------------------------------------------------

@Composable
private fun CardShell(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Clipping, background and border all use the same shape, so the fill and the 1dp outline both
    // follow the rounded corners.
    val shape = RoundedCornerShape(10.dp)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colorSurface)
            .border(1.dp, colorBorder, shape),
        content = content
    )
}

/**
 * The selected style is an accent fill at 10% alpha with accent medium text and no border; the
 * unselected style is a plain border with secondary-colour text.
 */
@Composable
private fun CardActionButton(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(6.dp)
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .height(28.dp)
            .clip(shape)
            .then(
                if (selected) Modifier.background(colorAccent.copy(alpha = 0.10f))
                else Modifier.border(1.dp, colorBorder, shape)
            )
            .noRippleClick(onClick)
    ) {
        Text(
            text = text,
            color = if (selected) colorAccent else colorSecondaryText,
            fontSize = 11.sp,
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
            maxLines = 1
        )
    }
}

/**
 * Compact product tile used in the supplier strip: a square image, a one-line name and an optional
 * one-line price, with the whole column clickable.
 */
@Composable
private fun MiniProduct(
    item: DiscoverProductItem,
    brief: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .noRippleClick(onClick)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(6.dp))
                .background(colorChip)
        ) {
            AsyncImage(
                model = item.product?.pic1,
                contentDescription = item.productName ?: item.product?.name.orEmpty(),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            )
        }
        Text(
            text = item.productName ?: item.product?.name.orEmpty(),
            color = colorOnSurface,
            fontSize = 10.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 3.dp)
        )
        // priceText takes precedence; when it is null or blank, the brief supplied by the supplier
        // card is shown instead, and when both are empty the line is omitted.
        val price = item.attrs?.priceText.orEmpty().ifBlank { brief.orEmpty() }
        if (!price.isNullOrBlank()) {
            Text(
                text = price,
                color = colorAccent,
                fontSize = 10.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Small rounded label on the chip colour, limited to one ellipsized line so a long tag cannot
 * wrap.
 */
@Composable
private fun TagChip(text: String) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(colorChip)
            .padding(horizontal = 5.dp, vertical = 2.dp)
    ) {
        Text(text, color = colorSecondaryText, fontSize = 10.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * Full-width 0.5dp rule in the divider colour; any size passed in through modifier comes before
 * fillMaxWidth and height in the chain.
 */
@Composable
fun ThinDivider(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(colorDivider)
    )
}

/** Click without ripple indication, using a remembered MutableInteractionSource. */
@Composable
fun Modifier.noRippleClick(onClick: () -> Unit): Modifier {
    // remember keeps the same interaction source across recompositions, and each call site of this
    // modifier gets its own source.
    val src = remember { MutableInteractionSource() }
    return this.clickable(
        interactionSource = src,
        indication = null,
        onClick = onClick
    )
}
