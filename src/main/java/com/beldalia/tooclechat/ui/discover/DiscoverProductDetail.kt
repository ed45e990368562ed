/*
 * Renders a full-screen quick view of one discover product: a top bar with a back button, a
 * scrolling body with a square main image, an optional thumbnail strip and label/value detail
 * rows, and a fixed pair of action buttons at the bottom. The image list and the selected index
 * are derived from the item and remembered per item, so a new item resets both. Thumbnail taps
 * change the shared selected index, which recomposes the main image. All user actions go out
 * through the four callbacks; nothing here navigates on its own.
 */
package com.beldalia.tooclechat.ui.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.DiscoverProductItem
import com.beldalia.tooclechat.ui.theme.*
import com.beldalia.tooclechat.widget.Dimens

/**
 * Stateless apart from the selected thumbnail; the caller decides what each callback does.
 */
@Composable
fun DiscoverProductDetail(
    item: DiscoverProductItem,
    onClose: () -> Unit,
    onOpenProductPage: () -> Unit,
    onChat: () -> Unit,
    onInquiry: () -> Unit,
) {
    val product = item.product
    // Keyed on item so the filtering below reruns only when a different product is shown.
    val gallery = remember(item) {
        val pics = product?.pics?.filter(String::isNotBlank).orEmpty()
        // Falls back to a single pic1 image only when no usable pics exist. For example, pics
        // ["a", " ", "b"] gives ["a", "b"], while empty pics with pic1 "x" gives ["x"], and a
        // blank pic1 gives an empty list.
        if (pics.isEmpty()) product?.pic1?.takeIf(String::isNotBlank)?.let { listOf(it) }.orEmpty() else pics
    }
    // Keyed on item so a new product starts at the first image instead of keeping an index that
    // could be out of range.
    var selected by remember(item) { mutableIntStateOf(0) }
    // getOrNull keeps an empty gallery or a stale index from throwing; in that case the main image
    // falls back to pic1, which may be null.
    val active = gallery.getOrNull(selected) ?: product?.pic1
    // Name priority: the item's productName, then the product's own name, then a localized
    // placeholder.
    val title = item.productName ?: product?.name ?: stringResource(R.string.discover_product_unknown)
    val attr = item.attrs
    // Tags become spaces and &amp; is decoded last, so "<p>A&amp;B</p>" becomes "A&B" and
    // "&amp;lt;" stays "&lt;" rather than turning into "<".
    val intro = remember(item) { stripHtml(product?.intro.orEmpty()) }

    Column(Modifier.fillMaxSize().background(background)) {
        Row(
            Modifier.fillMaxWidth().statusBarsPadding().height(44.dp).padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(44.dp).noRippleClick { onClose() }, contentAlignment = Alignment.Center) {
                Icon(painterResource(R.drawable.ic_back), null, modifier = Modifier.size(20.dp), tint = colorOnSurface)
            }
            Text(stringResource(R.string.discover_product_quick_view), modifier = Modifier.weight(1f), color = colorOnSurface, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
        // weight(1f) gives the scroll area whatever height the top bar and bottom actions leave,
        // keeping the actions pinned.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            // The square box keeps its height while the image loads or when active is null.
            Box(Modifier.fillMaxWidth().aspectRatio(1f).background(colorChip), contentAlignment = Alignment.TopStart) {
                AsyncImage(active, title, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
            // A single image needs no picker, so the strip appears only with two or more.
            if (gallery.size > 1) {
                LazyRow(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    itemsIndexed(gallery) { index, pic ->
                        val shape = RoundedCornerShape(6.dp)
                        // The selected thumbnail gets a thicker accent border; the rest use the
                        // plain border colour.
                        val on = index == selected
                        Box(
                            Modifier.size(56.dp).clip(shape).background(colorChip)
                                .border(if (on) 1.5.dp else 1.dp, if (on) colorAccent else colorBorder, shape)
                                .noRippleClick { selected = index },
                            contentAlignment = Alignment.TopStart,
                        ) {
                            AsyncImage(pic, null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                        }
                    }
                }
            }
            Column(Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
                // The title doubles as the link to the full product page.
                Text(title, modifier = Modifier.noRippleClick { onOpenProductPage() }, color = colorOnSurface, fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold)
                // The company row is shown only for a non-blank name.
                item.company?.name?.takeIf(String::isNotBlank)?.let { DetailRow(stringResource(R.string.discover_attr_company), it) }
                // Rows are listed in fixed order, and any null or blank attribute is skipped, so a
                // missing attrs object shows no rows at all.
                listOf(
                    stringResource(R.string.discover_attr_category_name) to attr?.categoryName,
                    stringResource(R.string.discover_attr_product) to attr?.product,
                    stringResource(R.string.discover_attr_spec) to attr?.spec,
                    stringResource(R.string.discover_attr_uses) to attr?.uses,
                    stringResource(R.string.discover_attr_tag) to attr?.tag,
                    stringResource(R.string.discover_attr_price) to attr?.priceText,
                ).forEach { (label, value) -> if (!value.isNullOrBlank()) DetailRow(label, value) }
                // intro was already reduced to plain text, so an HTML-only intro comes out blank
                // and is hidden.
                if (intro.isNotBlank()) DetailRow(stringResource(R.string.discover_attr_intro), intro)
                Box(Modifier.fillMaxWidth().height(1.dp).background(colorDivider).padding(top = 4.dp))
            }
        }
        // Sits outside the scroll column, so the buttons stay visible; padding clears the app
        // bottom bar and the system navigation bar.
        Column(
            Modifier.fillMaxWidth().background(background).padding(bottom = Dimens.bottomBar)
                .windowInsetsPadding(WindowInsets.navigationBars).padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                // The second argument picks the style: inquiry is outlined and chat is filled with
                // the accent colour.
                BottomAction(stringResource(R.string.discover_product_inquiry), false, Modifier.weight(1f), onInquiry)
                BottomAction(stringResource(R.string.discover_product_chat_now), true, Modifier.weight(1f), onChat)
            }
        }
    }
}

/**
 * Fixed 72dp label column so values line up across rows; long values wrap within the remaining
 * width.
 */
@Composable
private fun DetailRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(top = 10.dp), verticalAlignment = Alignment.Top) {
        Text(label, modifier = Modifier.width(72.dp), color = colorOnSurfaceFaint, fontSize = 12.sp, lineHeight = 18.sp)
        Text(value, modifier = Modifier.weight(1f), color = colorSecondaryText, fontSize = 12.sp, lineHeight = 18.sp)
    }
}

/**
 * selected only switches between the filled accent style and the outlined surface style; it keeps
 * no state.
 */
@Composable
private fun BottomAction(text: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    // clip comes before background and border so both follow the rounded shape.
    Box(
        modifier.height(44.dp).clip(shape)
            .then(if (selected) Modifier.background(colorAccent) else Modifier.background(colorSurface).border(1.dp, colorBorder, shape))
            .noRippleClick(onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = if (selected) colorOnAccent else colorOnSurface, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}

// Removes tags, decodes a few common entities and collapses whitespace.
fun stripHtml(text: String): String =
    if (text.isBlank()) "" else text.replace(Regex("<[^>]*>"), " ")
        .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
        .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&")
        .replace(Regex("\\s+"), " ").trim()
