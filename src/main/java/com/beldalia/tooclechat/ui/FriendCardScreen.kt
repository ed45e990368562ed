/*
 * Shows a friend's business card for a given login, with buttons to add the friend as a contact
 * and to open their website. The view model is told to load the card when the screen enters, and
 * its card, loading, adding and isFriend values choose which of three states is drawn: a spinner,
 * an error with a retry button, or the card with its buttons. One-off results arrive separately on
 * the view model's viewEvent flow and are shown as snackbars through the scaffold state passed in
 * by the caller. The website button falls back from the card's own url to the QR-supplied url and
 * opens it through openWeb.
 */
package com.beldalia.tooclechat.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.FriendCard
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorShopAction
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.FriendCardViewModel
import com.beldalia.tooclechat.widget.BusinessCard
import com.beldalia.tooclechat.widget.LoadingIndicator
import com.beldalia.tooclechat.widget.ScreenTitleBar
import com.beldalia.tooclechat.widget.ToocleChatTextButton

import kotlinx.coroutines.launch

/**
 * Log tag used only by openWeb when no activity can handle the web intent.
 */
private const val TAG = "FriendCardScreen"

/**
 * 好友名片页。
 *
 * 布局：
 *  - 标题栏：默认标题，查询成功且好友名不为空时改为带好友名的标题
 *  - 名片卡（[BusinessCard]）
 *  - 按钮行：左"加为联系人"（可能 disabled）+ 右"进入网站"
 *
 * 业务规则：
 *  - 进入页面调用 load(login)；失败显示错误提示 + 重试按钮
 *  - "加为联系人"：已是好友（isFriend=true）或正在添加时 → disabled 灰暗；
 *    否则 enabled，调 addFriend；成功 snackbar 提示
 *  - "进入网站"：url 优先 card.url，为空时用 shopUrlFromQr；都为空时 snackbar 提示无网站
 *
 * Error 处理：支持 1401/1402/1403/1404，其它错误码显示通用错误
 */
@Composable
fun FriendCardScreen(
    navCtrl : NavHostController,
    login : String,
    shopUrlFromQr : String,
    scaffoldState : BottomSheetScaffoldState
) {
    // The view model comes from Hilt; its card, loading, adding and isFriend properties are read
    // on every recomposition to decide what to draw.
    val vm : FriendCardViewModel = hiltViewModel()
    val context = LocalContext.current
    val card : FriendCard? = vm.card
    val coroutineScope = rememberCoroutineScope()

    // All messages are resolved here during composition because stringResource is composable and
    // cannot be called inside the event-collecting coroutine or the click lambdas that use them
    // later.
    val errOther = stringResource(id = R.string.api_error_other)
    val successText = stringResource(id = R.string.success)
    val noShopText = stringResource(id = R.string.friend_card_no_shop)
    val err1401 = stringResource(id = R.string.api_error_1401)
    val err1402 = stringResource(id = R.string.api_error_1402)
    val err1403 = stringResource(id = R.string.api_error_1403)
    val err1404 = stringResource(id = R.string.api_error_1404)

    // Maps an API error code to its text, so code 1403 gives err1403, while any other code, such
    // as 500, gives the generic errOther.
    fun messageOf(code : Int) : String = when (code) {
        1401 -> err1401
        1402 -> err1402
        1403 -> err1403
        1404 -> err1404
        else -> errOther
    }

    // Keyed on login, so load runs once when the screen enters and again only if the login
    // argument changes, not on ordinary recompositions.
    LaunchedEffect(login) {
        vm.load(login)
    }

    // Collection runs for as long as this screen stays composed, and showSnackbar suspends until
    // the bar closes, so events are shown one after another in arrival order rather than replacing
    // each other.
    LaunchedEffect(vm.viewEvent) {
        vm.viewEvent.collect { evt ->
            when (evt) {
                is FriendCardViewModel.Event.Added -> {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = successText, actionLabel = "ok",
                        duration = SnackbarDuration.Short, withDismissAction = false
                    )
                }
                is BaseViewEvent.OtherError -> {
                    // OtherError carries a numeric code, which is turned into text through
                    // messageOf.
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = messageOf(evt.code), actionLabel = "  ",
                        duration = SnackbarDuration.Short, withDismissAction = true
                    )
                }
                is BaseViewEvent.OnError -> {
                    // OnError already carries its own message text, which is shown unchanged.
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = evt.message, actionLabel = "  ",
                        duration = SnackbarDuration.Short, withDismissAction = true
                    )
                }
                is BaseViewEvent.TokenError, is BaseViewEvent.UnLogin -> {
                    // Token and login errors only show the generic message; this screen does not
                    // navigate anywhere in response.
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = errOther, actionLabel = "  ",
                        duration = SnackbarDuration.Short, withDismissAction = false
                    )
                }
                else -> {}
            }
        }
    }

    // 标题：好友名不为空时显示带好友名的标题，否则用默认标题
    val titleText = card?.name?.takeUnless { it.isBlank() }?.let {
        // A name of only spaces counts as missing: "  " fails takeUnless, the chain yields null
        // and the default title is used, while a name like "Li" is formatted into the title
        // string.
        stringResource(id = R.string.friend_card_title, it)
    } ?: stringResource(id = R.string.friend_card_title_default)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTitleBar(
            title = titleText,
            onBack = { navCtrl.popBackStack() },
            showAction = false
        )
        // The spinner shows only while nothing has loaded yet; if a card is already present during
        // a later load, the card stays on screen.
        if (vm.loading && card == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                LoadingIndicator()
            }
        }
        else if (card == null) {
            // 失败：错误提示 + 重试按钮
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(80.dp))
                // The failure view always shows the generic error text; specific error codes reach
                // the user only through the snackbar events.
                androidx.compose.material3.Text(
                    text = stringResource(id = R.string.api_error_other),
                    color = colorSecondaryText,
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Retry calls load again directly; the loading flag then brings back the spinner
                // while the card is still null.
                ToocleChatTextButton(
                    text = stringResource(id = R.string.retry),
                    onClick = { vm.load(login) }
                )
            }
        } else {
            // 名片卡
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // card is a local val checked against null above, so it is smart-cast to non-null
                // in this branch and in the click lambdas below.
                BusinessCard(
                    company = card.company,
                    name = card.name,
                    position = card.position,
                    country = card.country,
                    address = card.address,
                    mobile = card.phone,
                    email = card.email,
                    0
                )
                // Below the card, the add button is enabled only while vm.adding and vm.isFriend
                // are both false, so it cannot send a second addFriend while one is already
                // running.
                Spacer(modifier = Modifier.height(16.dp))

                // 按钮行：左"加为联系人" + 右"进入网站"，等宽
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // 加为联系人：已是好友或正在添加时灰暗 disable
                    ActionButton(
                        text = stringResource(id = R.string.friend_card_add_contact),
                        color = colorPrimary,
                        enabled = !vm.adding && !vm.isFriend,
                        modifier = Modifier.weight(1f),
                        onClick = { vm.addFriend(login) }
                    )
                    // Both buttons use weight(1f), so they split the row width left after this
                    // 27dp gap and the 14dp side padding equally.
                    Spacer(modifier = Modifier.width(27.dp))
                    // 进入网站
                    ActionButton(
                        text = stringResource(id = R.string.friend_card_view_shop),
                        color = colorShopAction,
                        enabled = true,
                        modifier = Modifier.weight(1f),
                        onClick = {
                            // 优先用 card.url，为空时用 shopUrlFromQr
                            val link = card.url.takeIf { it.isNotBlank() } ?: shopUrlFromQr
                            if (link.isBlank()) {
                                // The click lambda is not a coroutine, so the suspending
                                // showSnackbar needs the remembered scope; this branch is taken
                                // when card.url and shopUrlFromQr are both blank.
                                coroutineScope.launch {
                                    scaffoldState.snackbarHostState.showSnackbar(
                                        message = noShopText, actionLabel = " ",
                                        duration = SnackbarDuration.Short, withDismissAction = false
                                    )
                                }
                            } else {
                                // A non-blank card.url wins; for example, a blank card.url with a
                                // non-blank QR url opens the QR url.
                                openWeb(context, link)
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws a 40dp rounded, colored box with one line of white centered text; when enabled is false it
 * is drawn at 45% opacity and gets no clickable modifier, so taps do nothing rather than calling
 * onClick.
 */
@Composable
private fun ActionButton(
    text : String,
    color : androidx.compose.ui.graphics.Color,
    enabled : Boolean,
    modifier : Modifier = Modifier,
    onClick : () -> Unit
) {
    Box(
        modifier = modifier
            .height(40.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(color)
            .alpha(if (enabled) 1f else 0.45f)
            .then(if (enabled) Modifier.clickable { onClick() } else Modifier),
        contentAlignment = Alignment.Center
    ) {
        // maxLines = 1 keeps long labels from growing the fixed 40dp height.
        androidx.compose.material3.Text(
            text = text,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/** 用 ACTION_VIEW intent 打开网页，缺少协议时补 https:// */
private fun openWeb(context : Context, url : String) {
    val target = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target))
        // NEW_TASK is required when the given context is not an Activity, and it has no effect on
        // the result otherwise.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e : ActivityNotFoundException) {
        // With no app able to handle the link, the failure is only logged, and the user sees
        // nothing happen.
        Log.e(TAG, "没有可用浏览器：$target", e)
    }
}
