/*
 * Shows the detail page for one AI shop record, fetched by id through AiShopViewModel. View events
 * from the model are collected and can flip a local token-error flag, which swaps the whole screen
 * for a login prompt. Otherwise a title bar sits above a weighted area that shows a loading
 * indicator, a failure message or a list of cards, and editable records also get a bottom bar with
 * an edit action. The cards share one rounded container, a label/value row, and badge and pill
 * chips. Link rows open their URL through openLink.
 */
package com.beldalia.tooclechat.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.AiShopCompany
import com.beldalia.tooclechat.model.AiShopDetail
import com.beldalia.tooclechat.ui.theme.colorActionBarDivider
import com.beldalia.tooclechat.ui.theme.colorBackground
import com.beldalia.tooclechat.ui.theme.colorChip
import com.beldalia.tooclechat.ui.theme.colorError
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.AiShopViewModel
import com.beldalia.tooclechat.widget.BarActionText
import com.beldalia.tooclechat.widget.BottomActionBar
import com.beldalia.tooclechat.widget.Dimens
import com.beldalia.tooclechat.widget.LoadingIndicator
import com.beldalia.tooclechat.widget.ScreenTitleBar

@Composable
fun AiShopDetailScreen(navCtrl: NavHostController, scaffoldState: BottomSheetScaffoldState, id: Int) {
    val model: AiShopViewModel = hiltViewModel()
    // Passed to AiShopDetailEventCollector together with the scaffold state; once it becomes true,
    // the early return below replaces the whole screen.
    val tokenError = remember { mutableStateOf(false) }
    // Resolved here because stringResource is composable and cannot be called inside the
    // collecting coroutine. The same text also serves as the failure message when no detail is
    // available.
    val loadFailed = stringResource(R.string.api_error_404)
    // Keyed on id, so a new id starts a fresh load, while recompositions with the same id do not
    // reload.
    LaunchedEffect(id) { model.loadDetail(id) }
    // collect suspends for as long as this effect stays in the composition, so events are handled
    // until the screen leaves or the flow instance changes.
    LaunchedEffect(model.viewEvent) {
        model.viewEvent.collect { event ->
            AiShopDetailEventCollector(scaffoldState, loadFailed, tokenError).emit(event)
        }
    }
    // Returning early skips the title bar and content, leaving only the token error screen, whose
    // action navigates to the "login" route.
    if (tokenError.value) {
        TokenErrorScreen(Modifier.fillMaxSize()) {
            RouteUtils.navTo(navCtrl, "login")
        }
        return
    }

    // Copied into a local val so the null check in the when below smart-casts it; a property of
    // another class would not smart-cast.
    val detail = model.detail

    Column(Modifier.fillMaxSize().background(colorBackground)) {
        ScreenTitleBar(
            title = stringResource(R.string.ai_shop_detail_title),
            onBack = { navCtrl.popBackStack() },
        )

        Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            when {
                // The spinner shows only for a first load. If a reload starts after detailLoaded
                // is already true, this branch is skipped and the previous detail, or the failure
                // text, stays visible.
                model.detailLoading && !model.detailLoaded -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LoadingIndicator()
                    }
                }
                // Reached when loading has finished or was never started and no detail exists, so
                // the 404 text stands in for every load failure.
                detail == null -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = loadFailed,
                            color = colorSecondaryText,
                            fontSize = 14.sp,
                        )
                    }
                }
                else -> {
                    // Read during composition because the click callbacks below run outside it,
                    // where CompositionLocals are unavailable.
                    val context = LocalContext.current
                    LazyColumn(
                        Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = 12.dp,
                            top = 12.dp,
                            end = 12.dp,
                            // Leave room for the bottom action bar when editing is possible
                            bottom = if (detail.isEditable()) 8.dp + Dimens.actionBar else 24.dp,
                        ),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        item { StatusCard(detail) }
                        // The card is added only when at least one of language or country is
                        // non-blank, so it never appears with no rows at all.
                        if (!detail.language.isBlank() || !detail.country.isBlank()) {
                            item { BasicInfoCard(detail) }
                        }
                        // Always added; TargetCard itself decides which link row, if any, to show.
                        item { TargetCard(detail) { openLink(context, it) } }
                        // The store card is added only when the detail carries a company object.
                        detail.company?.let { c ->
                            item { StoreCard(c) { url -> openLink(context, url) } }
                        }
                    }
                }
            }
        }

        // Uses the same isEditable check as the list's bottom padding, so the bar appears exactly
        // when room was reserved for it.
        if (detail != null && detail.isEditable()) {
            Box(Modifier.fillMaxWidth().height(1.dp).background(colorActionBarDivider))
            BottomActionBar {
                Spacer(Modifier.weight(1f))
                BarActionText(stringResource(R.string.edit)) {
                    // The edit route is built from the detail's id rather than the screen's id
                    // parameter.
                    RouteUtils.navTo(navCtrl, RouteUtils.buildAiShopEdit(detail.id))
                }
            }
        }
    }
}

// Opens the link in an external app; blank links and launch failures are ignored.
private fun openLink(context: Context, url: String) {
    if (!url.isBlank()) {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}

@Composable
private fun DetailSection(content: @Composable ColumnScope.() -> Unit) {
    // A single shape feeds both shadow and clip so the shadow follows the rounded corners. Shadow
    // comes before clip so it is not cut off, and padding comes after background so the padded
    // area is filled with the surface colour.
    val shape = RoundedCornerShape(10.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(3.dp, shape)
            .clip(shape)
            .background(colorSurface)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = content,
    )
}

@Composable
private fun StatusCard(detail: AiShopDetail) {
    // Compared case-insensitively against "company". Any other value, including a blank one, shows
    // the product label.
    val typeText = stringResource(
        if (detail.type.equals("company", ignoreCase = true)) R.string.ai_shop_type_company
        else R.string.ai_shop_type_product
    )
    val statusText = aiShopStatusText(detail.status)
    // Status 2 marks a failed record and status 1 a finished one. Other codes get only the status
    // badge.
    val isFail = detail.status == 2
    val isDone = detail.status == 1

    DetailSection {
        DetailBadge(
            text = statusText,
            background = aiShopStatusBackground(detail.status),
            textColor = aiShopStatusContentColor(detail.status),
        )

        // The failure reason appears only when the status is 2 and a non-blank reason was sent.
        if (isFail && !detail.reason.isBlank()) {
            Text(
                text = detail.reason,
                modifier = Modifier.fillMaxWidth(),
                color = colorError,
                fontSize = 13.sp,
                lineHeight = 18.sp,
            )
        }

        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            DetailPill(typeText)
            // The creation-time pill is left out when ctime is blank, leaving only the type pill.
            if (!detail.ctime.isBlank()) DetailPill(detail.ctime)
        }

        // postTime is shown only when present and different from ctime, so the same timestamp is
        // never printed twice.
        if (!detail.postTime.isBlank() && detail.postTime != detail.ctime) {
            Text(detail.postTime, color = colorSecondaryText, fontSize = 13.sp)
        }
        // Finished records get a second badge. Created ones use the primary colour with on-accent
        // text; the rest use the chip colour while creation is still in progress.
        if (isDone) {
            val created = detail.isCreated()
            val createText = stringResource(
                if (created) R.string.ai_shop_create_done
                else R.string.ai_shop_creating
            )
            DetailBadge(
                text = createText,
                background = if (created) colorPrimary else colorChip,
                textColor = if (created) colorOnAccent else aiShopOnChipText(),
            )
        }
    }
}

@Composable
private fun DetailBadge(
    text: String,
    background: Color,
    textColor: Color = colorOnAccent,
) {
    // A corner radius of 10.5dp is half the 21dp height, which gives the badge fully rounded ends
    // whatever its width.
    Box(
        modifier = Modifier
            .height(21.dp)
            .clip(RoundedCornerShape(10.5.dp))
            .background(background)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            maxLines = 1,
        )
    }
}

@Composable
private fun BasicInfoCard(detail: AiShopDetail) {
    DetailSection {
        // Each field is checked again, so a card shown because of one non-blank field holds only
        // that field's row.
        if (!detail.language.isBlank()) {
            DetailInfoRow(stringResource(R.string.language), detail.language)
        }
        if (!detail.country.isBlank()) {
            DetailInfoRow(stringResource(R.string.country), detail.country)
        }
    }
}

@Composable
private fun StoreCard(company: AiShopCompany, onOpenUrl: (String) -> Unit) {
    DetailSection {
        if (!company.name.isBlank()) {
            DetailInfoRow(stringResource(R.string.company), company.name)
        }
        // The URL row is coloured like a link and passes the raw companyUrl to the caller's
        // opener.
        if (!company.companyUrl.isBlank()) {
            DetailInfoRow(
                label = stringResource(R.string.ai_shop_channel_url) +
                    stringResource(R.string.ai_shop_colon),
                value = company.companyUrl,
                valueColor = colorPrimary,
                onClick = { onOpenUrl(company.companyUrl) },
            )
        }
    }
}

@Composable
private fun TargetCard(detail: AiShopDetail, onOpenUrl: (String) -> Unit) {
    DetailSection {
        if (!detail.url.isBlank()) {
            DetailInfoRow(
                label = stringResource(R.string.ai_shop_channel_url) +
                    stringResource(R.string.ai_shop_colon),
                value = detail.url,
                valueColor = colorPrimary,
                onClick = { onOpenUrl(detail.url) },
            )
        }
        // The file row is shown only when url is blank, so the card holds at most one target row.
        // Its text and link both come from displayTarget rather than file.
        if (!detail.file.isBlank() && detail.url.isBlank()) {
            DetailInfoRow(
                label = stringResource(R.string.ai_shop_channel_pdf) +
                    stringResource(R.string.ai_shop_colon),
                value = detail.displayTarget,
                valueColor = colorPrimary,
                onClick = { onOpenUrl(detail.displayTarget) },
            )
        }
    }
}

@Composable
private fun DetailInfoRow(
    label: String,
    value: String,
    labelColor: Color = colorSecondaryText,
    valueColor: Color = colorOnSurface,
    onClick: (() -> Unit)? = null,
) {
    // Rows without onClick get no clickable modifier, so plain rows carry no click handling or
    // ripple.
    val clickMod = if (onClick != null) Modifier.clickable { onClick() } else Modifier
    Row(Modifier.fillMaxWidth().then(clickMod), verticalAlignment = Alignment.Top) {
        // The fixed 84dp label column keeps values aligned across rows. The value takes the
        // remaining width through weight and wraps inside it.
        Text(label, modifier = Modifier.width(84.dp), color = labelColor, fontSize = 13.sp)
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = valueColor,
            fontSize = 13.sp,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun DetailPill(text: String) {
    // As with the badge, a 12.5dp radius is half the 25dp height, so each pill has semicircular
    // ends.
    Box(
        Modifier
            .height(25.dp)
            .clip(RoundedCornerShape(12.5.dp))
            .background(colorChip)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = colorOnSurface, fontSize = 13.sp, maxLines = 1)
    }
}
