/*
 * Builds route strings with percent-encoded query values and navigates a NavHostController with
 * preset back-stack and animation options. navTo lets the caller choose between clearing the whole
 * stack and popping to a named route, while navToTab always uses the fixed tab options. Both
 * record the route reached in the shared currentRoute field right after navigating. showSnackbar
 * shows a screen's error message in the scaffold's snackbar host.
 */
package com.beldalia.tooclechat.utils

import android.net.Uri
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.AnimBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.beldalia.tooclechat.widget.AppSnackBarAction

object RouteUtils {
    /**
     * This holds "splash" until the first navTo or navToTab call. It becomes an empty string when
     * the reached destination has no route.
     */
    var currentRoute = "splash"
    const val KEY_CHAT_SCROLL_TO = "chat_scroll_to_message"
    
    private fun clearAnimation(b: AnimBuilder) {
        b.enter = 0; b.exit = 0; b.popEnter = 0; b.popExit = 0
    }
    private fun clearAnimationForTab(b: AnimBuilder) {
        b.enter = 0; b.exit = 0; b.popEnter = 0; b.popExit = 0
    }
    private val popUpToSaveState: PopUpToBuilder.() -> Unit = {
        saveState = true
    }
    private val popUpToSaveStateExclusive: PopUpToBuilder.() -> Unit = {
        saveState = true
        inclusive = false
    }
    private val popUpToInclusiveNoSave: PopUpToBuilder.() -> Unit = {
        inclusive = true
        saveState = false
    }
    /**
     * A tab switch pops back to "message" but keeps it, saves the state of the popped entries,
     * restores the target's saved state, avoids a duplicate top entry and shows no animation.
     */
    private val tabNavOptions: NavOptionsBuilder.() -> Unit = {
        popUpTo("message") { popUpToSaveStateExclusive() }
        launchSingleTop = true
        restoreState = true
        anim { clearAnimationForTab(this) }
    }


    /**
     * Uri.encode escapes characters such as &, =, ? and spaces, so a value cannot split or end the
     * query string.
     */
    private fun enc(value: String): String = Uri.encode(value)

    fun buildChat(friend: String): String = "chat?from=${enc(friend)}"

    fun buildChatDetail(friend: String): String = "chat_detail?friend=${enc(friend)}"

    fun buildFriend(friend: String): String = "friend?friend=${enc(friend)}"

    fun buildFriendCard(login: String, shopUrl: String = ""): String =
        "friend_card?login=${enc(login)}&url=${enc(shopUrl)}"

    fun buildFriendRemark(id: String, remark: String, tag: List<String> = emptyList()): String {
        val encId = enc(id)
        val encRemark = enc(remark)
        // Tags are joined with commas before encoding, so an empty list gives an empty tag value.
        val encTag = enc(tag.joinToString(","))
        return "remark?friend_id=$encId&remark=$encRemark&tag=$encTag"
    }

    fun buildChangeLanguage(language: String?): String =
        language?.let { "change_language?origin=${enc(it)}" } ?: "change_language?origin="

    fun buildAiShopEdit(id: Int): String = "ai_shop_create?id=${enc(id.toString())}"

    fun buildAiShopDetail(id: Int): String = "ai_shop_detail?id=${enc(id.toString())}"

    fun navTo(
        navCtrl: NavHostController,
        destinationName: String,
        backStackRouteName: String? = null,
        isLaunchSingleTop: Boolean = true,
        needToRestoreState: Boolean = false,
        clearBackStack: Boolean = false,
        enableAnimation: Boolean = false,
    ) {
        navCtrl.navigate(destinationName) {
            if (clearBackStack) {
                // Clearing pops up to and including the graph's start destination without saving
                // state, so only the new destination stays on the stack.
                popUpTo(navCtrl.graph.startDestinationId, popUpToInclusiveNoSave)
            } else {
                // Without clearing, entries above the named route are popped and that route stays;
                // the popped entries have their state saved. A null name leaves the stack as it
                // is.
                backStackRouteName?.let { popUpTo(it, popUpToSaveState) }
            }
            launchSingleTop = isLaunchSingleTop
            restoreState = needToRestoreState
            if (!enableAnimation) anim { clearAnimation(this) }
        }
        // This is read after navigate returns, so it reflects the new destination, or an empty
        // string when there is no route.
        currentRoute = navCtrl.currentDestination?.route ?: ""
    }


    fun navToTab(navCtrl: NavHostController, destinationName: String) {
        navCtrl.navigate(destinationName) { tabNavOptions() }
        currentRoute = navCtrl.currentDestination?.route ?: ""
    }

    /**
     * Shows the message with the error label, which AppSnackBar draws in colorError, and suspends
     * until the snackbar leaves.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    suspend fun showSnackbar(scaffoldState: BottomSheetScaffoldState, message: String) {
        scaffoldState.snackbarHostState.showSnackbar(
            message,
            AppSnackBarAction.SNACK_ERROR,
            duration = SnackbarDuration.Short
        )
    }
}
