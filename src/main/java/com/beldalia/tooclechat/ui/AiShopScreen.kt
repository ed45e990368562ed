/*
 * Renders the AI shop task list screen: it asks AiShopViewModel to load once, then draws a loading
 * indicator, an empty-state guide or one card per task, based on the view model's loading, loaded
 * and list state. A second effect collects the view model's one-shot events. It maps error codes
 * to localized snackbar messages and switches the whole screen to TokenErrorScreen on login
 * failures. Card taps and the bottom bar actions navigate through RouteUtils, and the
 * language-config action appears only when the company reports it is built. AiShopCard picks
 * labels and badge colors from each task's type, status and channel, using the small Pill,
 * StatusBadge and GuideItem helpers below.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.AiShopTask
import com.beldalia.tooclechat.ui.theme.colorActionBarDivider
import com.beldalia.tooclechat.ui.theme.colorChip
import com.beldalia.tooclechat.ui.theme.colorCreated
import com.beldalia.tooclechat.ui.theme.colorCreating
import com.beldalia.tooclechat.ui.theme.colorError
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.AiShopViewModel
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.widget.BarActionText
import com.beldalia.tooclechat.widget.Dimens
import com.beldalia.tooclechat.widget.LoadingIndicator
import com.beldalia.tooclechat.widget.ScreenTitleBar
import com.beldalia.tooclechat.widget.BottomActionBar

/** AI店铺首页列表。点「新申请」跳 `ai_shop_create`；点卡片跳 `buildAiShopDetail(id)`；公司已建站时另有语言配置入口。 */
@Composable
fun AiShopScreen(
    navCtrl: NavHostController,
    scaffoldState: BottomSheetScaffoldState,
) {
    // hiltViewModel scopes the view model to the current navigation back-stack entry, so its list
    // and flags outlive recompositions of this screen.
    val model: AiShopViewModel = hiltViewModel()
    // Nothing here resets this flag, so once it is true it stays true for as long as this
    // composition lives, and the screen shows only the login prompt.
    var only_401 by remember { mutableStateOf(false) }
    // These messages are resolved here because stringResource is composable and cannot be called
    // inside the LaunchedEffect coroutine below, which only reads the captured values.
    val err_empty = stringResource(R.string.ai_shop_err_empty)
    val err_toocle = stringResource(R.string.ai_shop_err_toocle)
    val err_exists = stringResource(R.string.ai_shop_err_exists)
    val err_failed = stringResource(R.string.ai_shop_err_failed)
    val err_loadFailed = stringResource(R.string.api_error_404)

    // Keyed on Unit, so load runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.load() }

    // 登录失效与错误提示由 ViewEvent 驱动。
    LaunchedEffect(Unit) {
        // Events are handled one at a time: showSnackbar suspends until the snackbar is dismissed
        // or times out, so the next event waits until then.
        model.viewEvent.collect { e ->
            when {
                // Either login event hides the screen content behind the login prompt instead of
                // showing a message.
                e is BaseViewEvent.TokenError || e is BaseViewEvent.UnLogin
                -> only_401 = true

                e is AiShopViewModel.ViewEvent.ListLoadFailed -> {
                    scaffoldState.snackbarHostState.showSnackbar(
                        err_loadFailed, "  ", true, SnackbarDuration.Short
                    )
                }

                // Code 401 is treated like a token error. Other codes pick a message: code 2402
                // shows err_toocle, for example, and an unlisted code such as 500 falls back to
                // err_failed.
                e is BaseViewEvent.OtherError -> {
                    if (e.code != 401) {
                        val msg = when (e.code) {
                            2401 -> err_empty
                            2402 -> err_toocle
                            2403 -> err_exists
                            else -> err_failed
                        }
                        scaffoldState.snackbarHostState.showSnackbar(
                            msg, "  ", true, SnackbarDuration.Short
                        )
                    } else only_401 = true
                }

                // Unlike the other cases, this shows the event's own message text rather than a
                // local resource string.
                e is BaseViewEvent.OnError -> {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = e.message, "  ", true, SnackbarDuration.Short
                    )
                }
            }
        }

    }

    // The early return skips the title bar, list and action bar entirely, so the login prompt
    // fills the screen alone.
    if (only_401) {
        TokenErrorScreen(
            modifier = Modifier.fillMaxSize(),
            onLogin = { RouteUtils.navTo(navCtrl, "login") },
        )
        return
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenTitleBar(
            title = stringResource(R.string.ai_shop_title),
            onBack = { navCtrl.popBackStack() },
        )

        // weight(1f) gives the list area all the height left after the title bar, the divider and
        // the bottom action bar.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            when {
                // The full-area loader appears only during the first load. Once loaded is true, a
                // later reload with loading true keeps showing the current list or guide.
                model.loading && !model.loaded -> {
                    LoadingIndicator()
                }
                // An empty list shows the guide whenever the first load is not in progress,
                // including after a failed load that left the list empty.
                model.list.isEmpty() -> {
                    AiShopGuide()
                }
                else -> {
                    // The bottom padding is 8dp plus Dimens.actionBar, which leaves that much
                    // empty space after the last card.
                    LazyColumn(
                        contentPadding = PaddingValues(
                            start = 12.dp, top = 5.dp,
                            end = 12.dp, bottom = 8.dp + Dimens.actionBar
                        ),
                        verticalArrangement = Arrangement.spacedBy(9.dp),
                    ) {
                        // Task ids serve as item keys, so they must be unique within the list,
                        // because LazyColumn rejects a repeated key.
                        items(
                            model.list,
                            key = { it.id },
                            contentType = { null }
                        ) { task ->
                            AiShopCard(task) {
                                RouteUtils.navTo(
                                    navCtrl, RouteUtils.buildAiShopDetail(task.id)
                                )
                            }
                        }
                    }
                }
            }
        }
        // A 1dp divider line separates the scrolling area from the bottom action bar.
        Box(
            modifier = Modifier.fillMaxWidth().height(1.dp).background(colorActionBarDivider)
        )
        BottomActionBar {
            // The language-config entry is added only when the company is built. The weighted
            // Spacer after it keeps the new-apply action at the end of the bar either way.
            if (model.company.isBuilt) {
                BarActionText(stringResource(R.string.ai_shop_lang_config)) {
                    RouteUtils.navTo(navCtrl, "ai_shop_lang_config")
                }

            }
            Spacer(Modifier.weight(1f))
            BarActionText(stringResource(R.string.ai_shop_new_apply)) {
                RouteUtils.navTo(navCtrl, "ai_shop_create")
            }
        }
    }

}

@Composable
private fun AiShopCard(
    task: AiShopTask,
    onClick: () -> Unit,
) {
    // The type comparison ignores case, so "Company" or "COMPANY" get the company label. Every
    // other value, blank included, gets the product label.
    val typeLabel = stringResource(
        if (task.type.equals("company", true)) R.string.ai_shop_type_company
        else R.string.ai_shop_type_product
    )
    // Status drives three things: the main badge's text and colors, the second badge (status 1
    // only) and the reason text (status 2 only).
    val statusLabel = aiShopStatusText(task.status)
    val isCreated = task.isCreated
    // dbLabel is computed for every card but shown only when status is 1. Its text and badge color
    // both follow isCreated().
    val dbLabel = stringResource(
        if (isCreated) R.string.ai_shop_create_done else R.string.ai_shop_creating
    )
    val showDbBadge = task.status == 1
    val showReason = task.status == 2

    // height(IntrinsicSize.Min) sizes the row to its content's minimum intrinsic height, which
    // lets the stripe's fillMaxHeight match the text column instead of stretching unbounded.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .shadow(3.dp, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .background(colorSurface)
            .height(IntrinsicSize.Min),
    ) {
        // 左侧 9dp 主色竖条
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(9.dp)
                .background(colorPrimary)
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 9.dp, top = 12.dp, end = 18.dp, bottom = 16.dp),
        ) {
            // The time pill appears only when the time is not blank, and the 27dp gap applies only
            // between the two pills.
            Row(
                horizontalArrangement = Arrangement.spacedBy(27.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Pill(typeLabel)

                if (task.time.isNotBlank()) {
                    Pill(task.time)
                }
            }


            Spacer(Modifier.height(11.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                StatusBadge(
                    text = statusLabel,
                    background = aiShopStatusBackground(task.status),
                    contentColor = aiShopStatusContentColor(task.status),
                )
                if (showDbBadge) {
                    Spacer(Modifier.width(10.dp))
                    StatusBadge(
                        dbLabel,
                        background = if (isCreated) colorCreated else colorCreating,
                        contentColor = colorOnAccent,
                    )
                }
                // The reason appears only for status 2 with non-blank text. It stays on one line
                // with an ellipsis, so a long message cannot make the status row taller.
                if (showReason && task.reason.isNotBlank()) {
                    Spacer(Modifier.width(10.dp))
                    Text(
                        text = task.reason,
                        color = colorError,
                        fontSize = 13.sp,
                        lineHeight = 17.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            Spacer(Modifier.height(16.dp))
            // 渠道（灰字独占一行）+ 列举目标
            val channelLabel = stringResource(
                if (task.isPdf) R.string.ai_shop_channel_pdf else R.string.ai_shop_channel_url
            )
            Text(
                text = channelLabel,
                color = colorSecondaryText,
                fontSize = 13.sp,
                lineHeight = 17.sp
            )
            // A PDF target is cut to one line and a URL target to two, each ending in an ellipsis
            // when it is longer.
            Text(
                text = task.listTarget,
                color = colorOnSurface,
                fontSize = 13.sp,
                lineHeight = 17.sp,
                maxLines = if (task.isPdf) 1 else 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }


}

@Composable
private fun AiShopGuide() {
    // Shown in place of the list when there are no tasks: a centered title chip followed by three
    // title-and-description items.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(24.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(colorSurface)
                .padding(horizontal = 18.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clip(RoundedCornerShape(22.dp))
                    .background(colorChip)
                    .padding(horizontal = 24.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.ai_shop_guide_title),
                    color = colorOnSurface,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
            }
            Spacer(Modifier.height(24.dp))
            GuideItem(
                stringResource(R.string.ai_shop_guide_free_title),
                stringResource(R.string.ai_shop_guide_free_desc)
            )
            GuideItem(
                stringResource(R.string.ai_shop_guide_simple_title),
                stringResource(R.string.ai_shop_guide_simple_desc)
            )
            // Passing 0dp as the margin drops the trailing spacer after the last item, so the
            // card's own 24dp bottom padding is the only space below it.
            GuideItem(
                stringResource(R.string.ai_shop_guide_exposure_title),
                stringResource(R.string.ai_shop_guide_exposure_desc),
                0.dp
            )
        }
    }

}

/**
 * Emits a title, an 8dp gap and a description directly into the caller's Column. margin adds a
 * spacer after them, and any value of 0dp or less adds none.
 */
@Composable
private fun GuideItem(title: String, description: String, margin: Dp = 20.dp) {
    Text(
        text = title,
        color = colorOnSurface,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 20.sp,
    )

    Spacer(Modifier.height(8.dp))

    Text(
        text = description,
        color = colorSecondaryText,
        fontSize = 14.sp,
        lineHeight = 21.sp,
    )

    if (margin > 0.dp) {
        Spacer(Modifier.height(margin))
    }
}

/**
 * A chip with a 92dp minimum width, so short labels get pills of equal width, while longer
 * single-line text widens the pill.
 */
@Composable
private fun Pill(text: String) {
    Box(
        modifier = Modifier
            .widthIn(min = 92.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colorChip)
            .padding(horizontal = 16.dp, vertical = 3.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = colorOnSurface,
            fontSize = 13.sp,
            maxLines = 1,
        )
    }
}

/**
 * Same shape and minimum width as Pill, but the caller picks the fill and text colors. The
 * background is applied after the clip, so the fill follows the 16dp rounded corners.
 */
@Composable
private fun StatusBadge(text: String, background: Color, contentColor: Color) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(background)
            .widthIn(min = 92.dp)
            .padding(horizontal = 16.dp, vertical = 3.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The style copies LocalTextStyle, so the badge keeps the ambient text style except for
        // the color, size and weight set here.
        BasicText(
            text, style = LocalTextStyle.current.copy(
                color = contentColor, fontSize = 13.sp, fontWeight = FontWeight.Normal
            ),
            maxLines = 1,
        )
    }
}
