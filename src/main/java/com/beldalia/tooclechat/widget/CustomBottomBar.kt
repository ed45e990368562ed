/*
 * The bottom bar of the four tab screens: messages, contacts, discover and mine. It reads the
 * current back-stack entry as state, so the selected tab follows every navigation. A tap on
 * another tab switches to it through RouteUtils.navToTab; a tap on the shown tab does nothing.
 * The messages tab carries a badge with the unread count while that count is above zero.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.route.RouteName
import com.beldalia.tooclechat.ui.theme.colorDivider
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.utils.RouteUtils

/**
 * Each BottomTab pairs a route with its icon and title resources, and bottomTabs fixes their order
 * from left to right. CustomBottomBar works out two facts for each tab: whether it is selected, by
 * matching its route against the current destination, and what its badge count is. BottomBarItem
 * draws the tab from those facts and passes its tap back up. Selection is never stored; it is
 * worked out again on every recomposition, so a back press or a navigation from another screen
 * moves the highlight too.
 */
private class BottomTab(val route: String, val icon: Int, val title: Int)

/**
 * The list order is the slot order, and weight(1f) gives each tab an equal share of the row, so
 * four tabs take a quarter each.
 */
private val bottomTabs = listOf(
    BottomTab(RouteName.MESSAGE, R.drawable.message, R.string.message),
    BottomTab(RouteName.CONTACT, R.drawable.contact, R.string.contact),
    BottomTab(RouteName.DISCOVER, R.drawable.ic_discover, R.string.discover),
    BottomTab(RouteName.MINE, R.drawable.mine, R.string.my),
)

@Composable
fun CustomBottomBar(navController: NavHostController, unreadMessages: Int) {
    /**
     * This is null before the graph has a destination, and then no tab matches. A tab counts as
     * selected only when its route string equals the destination route exactly.
     */
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorSurface)
            .navigationBarsPadding()
    ) {
        // The divider and the row share one surface-coloured column, and navigationBarsPadding
        // lifts both clear of the system navigation bar.
        HorizontalDivider(thickness = 0.5.dp, color = colorDivider)
        Row(modifier = Modifier.fillMaxWidth().height(Dimens.bottomBar)) {
            bottomTabs.forEach { tab ->
                BottomBarItem(
                    tab = tab,
                    selected = tab.route == currentRoute,
                    badge = if (tab.route == RouteName.MESSAGE) unreadMessages else 0,
                    modifier = Modifier.weight(1f)
                ) {
                    // The guard keeps a second navigation to the route already on screen from
                    // being issued.
                    if (tab.route != currentRoute) RouteUtils.navToTab(navController, tab.route)
                }
            }
        }
    }
}

@Composable
private fun BottomBarItem(tab: BottomTab, selected: Boolean, badge: Int, modifier: Modifier, onClick: () -> Unit) {
    // One tint colours both the icon and the label, so a selected tab turns primary as a whole.
    val tint = if (selected) colorPrimary else colorSecondaryText
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Every tab except messages is given 0, so only messages can carry a badge. For example,
        // 99 shows "99", 100 shows "99+", and 0 or a negative count shows no badge.
        BadgedBox(
            badge = {
                // Counts above 99 show as "99+".
                if (badge > 0) Badge { Text(if (badge > 99) "99+" else badge.toString()) }
            }
        ) {
            Icon(painterResource(tab.icon), contentDescription = null, tint = tint, modifier = Modifier.size(24.dp))
        }
        Text(text = stringResource(tab.title), color = tint, fontSize = 11.sp)
    }
}
