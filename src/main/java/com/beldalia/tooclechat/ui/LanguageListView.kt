/*
 * Shows a list of languages to pick from, with a check mark on the current language, and hands the
 * chosen language back to the screen that opened it. The view model supplies the list, which is
 * re-sorted here so pinned codes come first. A tap dispatches a change action. The view model then
 * answers through its event flow, which this screen collects to either go back or restart the app.
 * Token and other API errors coming through the same flow are shown as snackbars.
 */
package com.beldalia.tooclechat.ui

import android.content.Intent

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.model.LanguageItem
import com.beldalia.tooclechat.MainActivity
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.LanguageListViewModel
import com.beldalia.tooclechat.widget.ScreenTitleBar
import com.beldalia.tooclechat.ui.theme.colorAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.milliseconds

/**
 * The order of this list sets the order of the pinned rows at the top: "zh" first, then "en".
 */
private val PINNED_LANGUAGE_CODES = listOf("zh", "en")

@Composable
fun LanguageListView(navCtrl: NavHostController, scaffoldState: BottomSheetScaffoldState, code: String? = null) {
    val vm: LanguageListViewModel = hiltViewModel()
    val langList by vm.langList
    // Holds the row that shows the check mark. It is set both by the preselection effect below and
    // directly by a tap.
    var selected by remember { mutableStateOf<LanguageItem?>(null) }
    val coroutineScope = rememberCoroutineScope()

    val lazyListState = rememberLazyListState()
    val context = LocalContext.current
    val tokenErrorStr = stringResource(id = R.string.token_error)
    val otherErrorStr = stringResource(id = R.string.api_error_other)


    // Runs for as long as this composable stays in the composition and handles every event the
    // view model emits, one at a time.
    LaunchedEffect(key1 = vm.viewEvent) {
        vm.viewEvent.collect {
            when (it) {
                is LanguageListViewModel.LangEvent.LanguageChanged -> {
                    // Writes the result into the previous back stack entry's saved state, so the
                    // calling screen can read "lang", "code" and "page" after it resumes.
                    navCtrl.previousBackStackEntry?.savedStateHandle?.set("lang", it.language.name)
                    navCtrl.previousBackStackEntry?.savedStateHandle?.set("code", it.language.code)
                    navCtrl.previousBackStackEntry?.savedStateHandle?.set("page", "change_language")
                    // Waits briefly after writing the result and before leaving the screen.
                    delay(100.milliseconds)
                    // If the screen was opened from "mine", MainActivity is started in a new,
                    // cleared task so the whole app is rebuilt. Any other caller is simply popped
                    // back to.
                    if (navCtrl.previousBackStackEntry?.destination?.route == "mine") {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        context.startActivity(intent)
                    } else {
                        navCtrl.popBackStack()
                    }

                }
                // Both UnLogin and TokenError lead to the same snackbar.
                BaseViewEvent.UnLogin, BaseViewEvent.TokenError -> {
                    val result = scaffoldState.snackbarHostState.showSnackbar(
                        tokenErrorStr,
                        "Login",
                        duration = SnackbarDuration.Short
                    )
                    // Both outcomes lead to the login route, so the user is sent there whether
                    // they tap "Login" or let the snackbar time out.
                    if (result == SnackbarResult.ActionPerformed || result == SnackbarResult.Dismissed) {
                        RouteUtils.navTo(navCtrl, "login")
                    }
                }
                is BaseViewEvent.OtherError -> {
                    // The result is ignored here, so the user stays on this screen after the
                    // message.
                    scaffoldState.snackbarHostState.showSnackbar(
                        otherErrorStr,
                        "  ",
                        duration = SnackbarDuration.Short
                    )
                }
                else -> {}
            }
        }
    }
    // Picks the code used to preselect a row: the navigation argument when it has text, otherwise
    // the stored language.
    val currentCode = if (code.isNullOrBlank()) {
        TokenManager.getInstance().getDataSync(TokenManager.lang)
    } else {
        code
    }
    // 处理语言列表置顶
    val sortedLangList = langList.sortedWith(compareBy<LanguageItem> {
        // The first sort key is the code's position in the pinned list, and every unpinned code
        // gets the list size (2), so it sorts after all pinned ones. Ties are then ordered by
        // name. For example, [fr "Français", en, de "Deutsch", zh] becomes zh, en, Deutsch,
        // Français.
        val index = PINNED_LANGUAGE_CODES.indexOf(it.code)
        if (index >= 0) index else PINNED_LANGUAGE_CODES.size
    }.thenBy { it.name })
    // Keyed on the sorted list and the code, so it runs again when the list arrives from the view
    // model. If no item has a matching code, nothing is selected or scrolled.
    LaunchedEffect(sortedLangList, currentCode) {
        sortedLangList.find { it.code == currentCode }?.let {
            selected = it
            val index = sortedLangList.indexOf(it)
            if (index >= 0) {
                // Scrolls so the selected language is visible when the screen opens.
                lazyListState.scrollToItem(index)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenTitleBar(title = stringResource(id = R.string.choice_language), onBack = {
            navCtrl.popBackStack()
        })
        // The weight lets the list take all the height left below the title bar.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(horizontal = 16.dp), state = lazyListState) {
            items(sortedLangList) {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The check mark moves at once. The change is dispatched only after a 500
                        // ms pause, so the user sees the new selection before the screen reacts.
                        selected = it
                        coroutineScope.launch {
                            delay(500.milliseconds)
                            vm.dispatch(LanguageListViewModel.LangAction.ChangeLanguage(it))
                        }
                    }, contentAlignment = Alignment.TopStart) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = it.name,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = colorOnSurface,
                                background = Color.Transparent
                            )
                        )
                        // The check icon appears only on the row whose item equals `selected`
                        // under ==.
                        if (it == selected) {
                            Spacer(modifier = Modifier.size(8.dp))
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null,
                                tint = colorAccent
                            )
                        }
                    }
                    // Draws a 1 dp divider along the bottom of each row, fading from transparent
                    // to the accent colour and back.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(Color.Transparent, colorAccent, Color.Transparent) // 渐变从透明到颜色再到透明
                                )
                            )
                    )
                }

            }
        }
    }

}
