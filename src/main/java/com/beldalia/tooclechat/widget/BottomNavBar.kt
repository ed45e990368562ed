/*
 * Draws the app's three-tab bottom bar and switches tabs through the navigation controller.
 * BottomNavBarView reads the current back stack entry as state, so it redraws after each
 * navigation. For every route it builds a highlighted or plain cell, and MyNavigationItemView
 * makes that cell clickable. Taps navigate with state saving, so each tab keeps its own screen
 * stack.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.beldalia.tooclechat.ui.route.BottomNavRoute
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface

/**
 * Tabs appear in the order of navItems; the controller's graph must contain every routeName used
 * here, or navigate throws.
 */
@Composable
fun BottomNavBarView(navCtrl: NavHostController) {
    val navItems = listOf(
        BottomNavRoute.Message,
        BottomNavRoute.Contact,
        BottomNavRoute.Mine
    )
    NavigationBar(
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth()
            .shadow(1.dp),
    ) {
        // Null before any destination is shown; every check below then yields false, so no tab is
        // highlighted.
        val currentRoute = navCtrl.currentBackStackEntryAsState().value?.destination
        // itemSelected walks the destination hierarchy, so a parent graph with a matching route
        // also selects the tab, while the colours below compare only the exact current route.
        navItems.forEach { item ->
            val itemSelected = currentRoute?.hierarchy?.any { s -> s.route == item.routeName } == true
            // weight(1f) on each of the three items gives every tab an equal share of the bar's
            // width.
            MyNavigationItemView(
                modifier = Modifier.weight(1f),
                icon = {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(if (item.routeName == currentRoute?.route) colorPrimary else colorSurface),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // The two weighted transparent dividers split the spare height evenly,
                        // centring the icon and title vertically in the 60dp bar despite
                        // Arrangement.Top.
                        HorizontalDivider(
                            modifier = Modifier.weight(1f),
                            color = Color.Transparent
                        )
                        Image(
                            painterResource(item.icon), contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .padding(bottom = 4.dp),
                            colorFilter = ColorFilter.tint(
                                color = if (item.routeName == currentRoute?.route) colorOnAccent else colorSecondaryText
                            )
                        )
                        Text(
                            text = item.title,
                            color = if (item.routeName == currentRoute?.route) colorOnAccent else colorSecondaryText
                        )
                        HorizontalDivider(
                            modifier = Modifier.weight(1f),
                            color = Color.Transparent
                        )
                    }
                },
                selected = itemSelected,
                onClick = {
                    if (currentRoute?.route != item.routeName) navCtrl.navigate(item.routeName) {
                        // Tapping the tab already shown does nothing; otherwise the stack is
                        // popped back to the graph's start destination with the popped screens
                        // saved, so Message, then Contact, then Mine leaves only the start plus
                        // Mine.
                        popUpTo(navCtrl.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // Stops a second copy of the target being pushed when it is already on
                        // top.
                        launchSingleTop = true
                        // Brings back the screens saved when this tab was last popped, instead of
                        // starting it fresh.
                        restoreState = true
                    }
                }
            )
        }
    }
}

/**
 * Fills the slot given by modifier and makes that whole area the tap target, centring whatever
 * icon draws.
 */
@Composable
fun MyNavigationItemView(modifier: Modifier, icon: @Composable (() -> Unit), selected : Boolean, onClick : () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        icon()
    }
}
