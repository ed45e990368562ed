/*
 * Shows an AI shop's language configuration: it loads translation detail through the view model,
 * then picks one view, in a fixed order of checks, from a no-shop guide, a loading or retry state,
 * the apply history, a first-time guide, or a selectable language list with a submit bar. The
 * chosen language codes live in a local set. It is prefilled once from the pending apply, toggled
 * by rows, and sent with the pending apply id on submit. View model events come back on a flow:
 * errors become snackbars, and a success event shows a snackbar and leaves the screen. The history
 * toggle is shared by the title bar, the system back handler and both action bars.
 */
package com.beldalia.tooclechat.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.AiShopLanguage
import com.beldalia.tooclechat.model.AiShopTransApply
import com.beldalia.tooclechat.model.stripZeroWidth
import com.beldalia.tooclechat.ui.theme.colorActionBarDivider
import com.beldalia.tooclechat.ui.theme.colorBackground
import com.beldalia.tooclechat.ui.theme.colorChip
import com.beldalia.tooclechat.ui.theme.colorDisabled
import com.beldalia.tooclechat.ui.theme.colorDivider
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
import kotlinx.coroutines.launch

/**
 * AI 商户语言配置：展示可选语言列表（已锁定的禁用变暗），选择后提交；
 * 顶部/底部历史入口切换为申请流水列表。
 */
@Composable
fun AiShopLangConfigScreen(navCtrl: NavHostController, scaffoldState: BottomSheetScaffoldState) {
    // Every piece of screen state read below (transDetail, transLoaded, transLoadFailed,
    // noActiveShop, submitting) and both actions (loadTransDetail, submitTrans) come from this one
    // view model instance.
    val vm = hiltViewModel<AiShopViewModel>()
    val scope = rememberCoroutineScope()
    // selected and prefilled use plain remember, so they reset if the activity is recreated.
    // showGuide and showHistory use rememberSaveable and are restored.
    val selected = remember { mutableStateOf(emptySet<String>()) }
    val prefilled = remember { mutableStateOf(false) }
    val showGuide = rememberSaveable { mutableStateOf(false) }
    val showHistory = rememberSaveable { mutableStateOf(false) }

    // All strings are resolved here because stringResource can only be called during composition.
    // The event collector and messageOf below run outside it and can only use these captured
    // values.
    val loadFailed = stringResource(R.string.api_error_404)
    val retryTxt = stringResource(R.string.retry)

    val noActiveShopHereErr =
        stringResource(R.string.ai_shop_lang_err_none)
    val errNoShop =
        stringResource(R.string.ai_shop_lang_err_2601)
    val errUpdate =
        stringResource(R.string.ai_shop_lang_err_2602)
    val errCreate =
        stringResource(R.string.ai_shop_lang_err_2603)
    val submitDone =
        stringResource(R.string.ai_shop_lang_submit_done)

    // 接口错误码 → 提示文案
    fun messageOf(code: Int): String = when (code) {
        // Any code other than 2601 or 2602 maps to errCreate; for example, 500 gives errCreate.
        // Code 0 never arrives here, because the collector maps it to loadFailed first.
        2601 -> errNoShop
        2602 -> errUpdate
        else -> errCreate
    }

    // Keyed on Unit, so the load runs once each time this screen enters composition. Retries go
    // through the retry text below.
    LaunchedEffect(Unit) { vm.loadTransDetail() }

    // 详情载入后，把待处理申请中的语言（去掉已锁定的）填入默认勾选（一次）
    LaunchedEffect(vm.transDetail) {
        // The effect restarts whenever vm.transDetail is replaced, for example after a retry. The
        // prefilled guard stops a later reload from overwriting choices the user has already
        // toggled.
        val detail = vm.transDetail ?: return@LaunchedEffect
        if (prefilled.value) return@LaunchedEffect
        // With no pending apply, prefilled stays false, so a later detail that has a pending apply
        // can still fill the selection.
        val pending = detail.pendingApply ?: return@LaunchedEffect
        val locked = detail.lockedLangs
        // Blank codes and locked codes are dropped. For example, pending targets ["en", "", "ja"]
        // with locked {"ja"} give {"en"}.
        selected.value =
            pending.targetLangs.filter { it.isNotBlank() && it !in locked }.toSet()
        prefilled.value = true
    }

    LaunchedEffect(Unit) {
        // The collection lives as long as this composition. Each snackbar is launched in its own
        // coroutine because showSnackbar suspends until the snackbar is dismissed, which would
        // otherwise stall handling of later events.
        vm.viewEvent.collect(
            ShopEventCollector(navCtrl, scaffoldState, submitDone, scope, loadFailed, errNoShop, errUpdate, errCreate)
        )
    }

    // Enabled only while history is shown, so system back first closes the history. Otherwise back
    // falls through to the normal navigation handling.
    BackHandler(enabled = showHistory.value) { showHistory.value = false }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorBackground)
    ) {
        val title = stringResource(
            if (showHistory.value) R.string.ai_shop_lang_history_title
            else R.string.ai_shop_lang_config
        )
        // The title-bar back arrow mirrors BackHandler: it closes history if open, and only
        // otherwise pops the screen.
        ScreenTitleBar(
            title = title,
            onBack = { if (showHistory.value) showHistory.value = false else navCtrl.popBackStack() }
        )

        val detail = vm.transDetail
        // The branches are checked in order, so noActiveShop wins even before loading finishes.
        // History, the guide and the list can appear only once transLoaded is true. The guide
        // appears only when there are no applies and showGuide has not been set.
        when {
            // 无可用商户 → 内联引导去创建
            vm.noActiveShop -> NoActiveShopGuide(
                Modifier.weight(1f),
                onAction = {
                    navCtrl.popBackStack()
                    RouteUtils.navTo(navCtrl, "ai_shop_create")
                }
            )

            // Until the load succeeds, this box shows a spinner. It switches to the error text and
            // a retry link when transLoadFailed is set. Retry calls the same loadTransDetail used
            // on entry.
            !vm.transLoaded -> Box(
                Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                if (vm.transLoadFailed) Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        loadFailed, color = colorSecondaryText,
                        fontSize = 14.sp
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        retryTxt,
                        color = colorPrimary,
                        fontSize = 14.sp,
                        modifier = Modifier.clickable { vm.loadTransDetail() }
                    )
                } else LoadingIndicator()
            }

            // A null detail falls back to an empty list and empty name map, which makes
            // LangHistoryList show its empty placeholder.
            showHistory.value -> LangHistoryList(
                Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                detail?.applyList ?: emptyList(),
                detail?.languageNameByCode ?: emptyMap()
            )

            // 尚无任何申请且未点过引导按钮 → 显示首次配置引导
            detail?.applyList.isNullOrEmpty() && !showGuide.value -> Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // The guide button sets showGuide, and the next recomposition moves to the
                // language-list branch. Because showGuide is saveable, the guide stays dismissed
                // after recreation.
                LangConfigGuide(Modifier.weight(1f)) { showGuide.value = true }
                // A 1dp divider separates the content from the action bar. The same divider is
                // repeated before the list branch's bar.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorActionBarDivider)
                )
                // 引导页的操作栏只带历史入口，无提交
                LangConfigActionBar(
                    onLaunch = { showHistory.value = true },
                    onSubmit = null
                )
            }

            else -> {
                // Only languages whose isValid is true are listed. A null detail or null
                // languageArray yields an empty list.
                val langs = detail?.languageArray
                    ?.filter { it.isValid }
                    ?: emptyList()
                val locked = detail?.lockedLangs ?: emptySet()
                val pendingApply = detail?.pendingApply
                // 列表底部留出 8dp + 操作栏高度的内边距
                val actionInset =
                    8.dp + Dimens.actionBar
                // The list takes the remaining height via weight(1f), leaving room for the divider
                // and action bar placed after it in the Column.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(bottom = actionInset)
                ) {
                    // Keys are the language codes, and LazyColumn requires keys to be unique. The
                    // click toggles the code: with {"en"} selected, tapping en gives {} and
                    // tapping fr gives {"en", "fr"}. Locked rows never call onClick, because their
                    // clickable is disabled.
                    items(langs, key = { it.code }) { lang ->
                        LanguageRow(
                            item = lang,
                            selected = selected.value.contains(lang.code),
                            locked = lang.code in locked,
                            onClick = { code ->
                                selected.value =
                                    if (code in selected.value) selected.value - code else selected.value + code
                            }
                        )
                    }
                }
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorActionBarDivider)
                )
                // Submit is enabled only while no submit is in flight and at least one code is
                // chosen. On submit, the set is turned into a list and sent with the pending apply
                // id, or null if there is none. The outcome returns through viewEvent, handled
                // above.
                LangConfigActionBar(
                    enabled = !vm.submitting && selected.value.isNotEmpty(),
                    onLaunch = { showHistory.value = true },
                    onSubmit = {
                        if (selected.value.isEmpty()) scope.launch {
                            scaffoldState.snackbarHostState.showSnackbar(noActiveShopHereErr)
                        }
                        else vm.submitTrans(selected.value.toList(), pendingApply?.id)
                    }
                )
            }
        }
    }
}

/**
 * Draws one selectable language row plus a bottom divider. A locked state overrides selected, so
 * the row is greyed out and shows a grey check whatever the selection holds.
 */
@Composable
internal fun LanguageRow(
    item: com.beldalia.tooclechat.model.AiShopLanguage,
    selected: Boolean,
    locked: Boolean,
    onClick: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {

        // Fixed 52dp row height. Clicks are disabled for locked rows, so their codes cannot be
        // toggled.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .clickable(enabled = !locked) { onClick(item.code) }
                .padding(start = 15.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.displayName,
                color = if (locked) colorDisabled else colorOnSurface,
                fontSize = 15.sp,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The unselected case uses an 18dp spacer, the same width as CheckMark, so the name's
            // width does not shift when the check appears.
            if (locked) CheckMark(colorDisabled)
            else if (selected) CheckMark(colorPrimary)
            else Spacer(Modifier.width(18.dp))
        }
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorDivider)
        )
    }
}

// 用 Canvas 手绘的对勾，线宽随高度缩放
@Composable
private fun CheckMark(color: Color) {
    // The tick's points are fractions of an 18x12dp canvas: (1.08, 6.24), then (6.84, 10.56), then
    // (16.92, 1.44) dp. The stroke is 20% of the height, which is 2.4dp. Round caps and joins
    // soften the ends and the corner.
    Canvas(modifier = Modifier.width(18.dp).height(12.dp)) {
        val w = size.width
        val h = size.height
        val p = Path().apply {
            moveTo(w * 0.06f, h * 0.52f)
            lineTo(w * 0.38f, h * 0.88f)
            lineTo(w * 0.94f, h * 0.12f)
        }
        drawPath(
            p,
            color,
            style = Stroke(
                width = h * 0.20f,
                cap = StrokeCap.Round,
                join = StrokeJoin.Round
            )
        )
    }
}

/**
 * An empty list shows a centred placeholder and returns early, so the LazyColumn is only built
 * when there is at least one apply.
 */
@Composable
private fun LangHistoryList(
    modifier: Modifier = Modifier,
    list: List<AiShopTransApply>,
    langName: Map<String, String>
) {
    if (list.isEmpty()) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.ai_shop_lang_history_empty),
                color = colorSecondaryText,
                fontSize = 14.sp
            )
        }
        return
    }

    // 列表四周 9dp 边距，底部 16dp
    val containerPadding = 9.dp
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = containerPadding,
            top = containerPadding,
            end = containerPadding,
            bottom = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The newest applies come first, ordered by descending id. The id is also the item key, so
        // ids must be unique within the list.
        items(list.sortedByDescending { it.id }, key = { it.id }) { apply ->
            HistoryRow(apply, langName)
        }
    }
}

@Composable
internal fun HistoryRow(apply: AiShopTransApply, langName: Map<String, String>) {
    // The ready-made name string is cleaned with stripZeroWidth, a whitespace trim, removal of
    // trailing ASCII or full-width commas, and a final right trim. For example, "English, French
    // ," becomes "English, French".
    val cleanNameList = apply.targetLanStr.stripZeroWidth().trim().trimEnd(',', '，').trimEnd()
    // 无现成语言名串时，按语言码查名称拼接，查不到则用语言码
    val targetJoined = cleanNameList.takeIf { it.isNotEmpty() } ?: run {
        // Used only when the cleaned string is empty. Each code is looked up in langName, and a
        // missing or blank name falls back to the code itself. For example, ["en", "xx"] with {en:
        // English} gives "English, xx".
        apply.targetLangs.joinToString(", ") { c -> langName[c].orEmpty().stripZeroWidth().ifBlank { c } }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(colorSurface)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top, // 顶对齐
        horizontalAlignment = Alignment.Start
    ) {
        // A blank target list is shown as "-", so the row never renders empty.
        HistoryItem(
            stringResource(R.string.ai_shop_lang_target_label),
            targetJoined.ifBlank { "-" },
            colorOnSurface
        )
        Spacer(Modifier.height(8.dp))
        // The state text and its colour both come from apply.state. The colour helper's result is
        // used as the value's text colour.
        HistoryItem(
            stringResource(R.string.ai_shop_lang_state_label),
            aiShopStatusText(apply.state),
            aiShopStatusBackground(apply.state)
        )
        // 被拒绝时的理由（非空才显示）
        if (apply.isRejected && apply.stateReason.isNotBlank()) {
            // The reason chip appears only for rejected applies with non-blank reasons. The reason
            // is trimmed and capped at two lines with an ellipsis.
            Spacer(Modifier.height(10.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(6.dp))
                    .background(colorChip)
                    .padding(horizontal = 10.dp, vertical = 8.dp)
            ) {
                Text(
                    stringResource(R.string.ai_shop_lang_reason_label),
                    color = colorSecondaryText,
                    fontSize = 12.sp,
                    maxLines = 1
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    apply.stateReason.trim(),
                    color = aiShopOnChipText(),
                    fontSize = 13.sp,
                    lineHeight = 19.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // A blank time is shown as "-".
        Spacer(Modifier.height(10.dp))
        HistoryItem(
            stringResource(R.string.ai_shop_lang_time_label),
            apply.time.ifBlank { "-" },
            colorOnSurface
        )
    }
}

@Composable
private fun HistoryItem(label: String, value: String, valueColor: Color) {
    // 标题与值顶对齐
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // The label has a fixed 72dp width and a single line, so the values of every row line up.
        // The value takes the remaining width.
        Text(text = label, color = colorSecondaryText, fontSize = 13.sp, lineHeight = 20.sp, maxLines = 1, modifier = Modifier.width(72.dp))
        Text(
            text = value,
            color = valueColor,
            fontSize = 13.sp,
            lineHeight = 20.sp,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Centred message plus one button. What the button does is supplied by the caller; here it pops
 * this screen and navigates to the ai_shop_create route.
 */
@Composable
private fun NoActiveShopGuide(modifier: Modifier = Modifier, onAction: () -> Unit) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.ai_shop_lang_err_2601),
                color = colorSecondaryText,
                fontSize = 14.sp,
                lineHeight = 21.sp,
                modifier = Modifier.padding(start = 40.dp, end = 40.dp)
            )
            Spacer(Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorPrimary)
                    .clickable { onAction() }
                    .padding(horizontal = 22.dp, vertical = 10.dp)
            ) {
                Text(
                    stringResource(R.string.ai_shop_lang_err_no_shop),
                    color = colorOnAccent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * 零申请（首次配置）引导内容区：卡片高度随可用宽度而定，
 * 顶部标题胶囊 + 说明文字，底部为引导按钮。
 */
@Composable
private fun LangConfigGuide(modifier: Modifier = Modifier, onAction: () -> Unit) {
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // maxWidth minus 52dp equals the card's own width after its 26dp side padding, so the card
        // comes out square. For example, a 360dp width gives a 308x308dp card.
        val actionW = maxWidth - 52.dp
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(Modifier.height(20.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorSurface)
                    .height(actionW)
                    .padding(horizontal = 18.dp, vertical = 22.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(22.dp))
                        .background(colorChip)
                        .padding(horizontal = 28.dp, vertical = 9.dp)
                ) {
                    Text(
                        text = stringResource(R.string.ai_shop_lang_config),
                        color = colorOnSurface,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1
                    )
                }
                Spacer(Modifier.height(26.dp))
                Text(
                    text = stringResource(R.string.ai_shop_lang_guide_title),
                    color = colorOnSurface,
                    fontSize = 15.sp,
                    lineHeight = 24.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )

                // 中部空白把按钮顶到卡片底部
                Spacer(Modifier.weight(1f))
                // The button fills the card's inner width. It sits at the bottom because of the
                // weighted spacer above it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(6.dp))
                        .background(colorPrimary)
                        .clickable { onAction() }
                        .padding(vertical = 11.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        stringResource(R.string.ai_shop_lang_guide_btn),
                        color = colorOnAccent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 20.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 10.dp)
                    )
                }
            }
        }
    }
}

/**
 * 语言配置页吸底操作栏：左侧为历史入口，右侧为提交；
 * onSubmit 为 null 时不渲染提交按钮。
 */
@Composable
private fun LangConfigActionBar(enabled: Boolean = false, onLaunch: () -> Unit, onSubmit: (() -> Unit)? = null) =
    BottomActionBar {
        // The history link is always shown and nudged 4dp left. onLaunch only flips showHistory.
        BarActionText(
            text = stringResource(R.string.ai_shop_lang_history_title),
            modifier = Modifier.offset(x = (-4).dp),
            color = colorPrimary,
            onClick = onLaunch
        )
        Spacer(Modifier.weight(1f))
        if (onSubmit != null) {
            // When disabled, the submit text is greyed and its click is turned off through
            // enabled. The guide bar passes no onSubmit, so this button is absent there.
            BarActionText(
                text = stringResource(R.string.submit),
                color = if (enabled) colorPrimary else colorDisabled,
                enabled = enabled,
                onClick = onSubmit
            )
        }
    }
