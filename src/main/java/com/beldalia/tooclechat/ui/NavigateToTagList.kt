/*
 * No-argument callback that navigates to the "tag_list" route through RouteUtils.navTo.
 */
package com.beldalia.tooclechat.ui

import androidx.navigation.NavHostController
import com.beldalia.tooclechat.utils.RouteUtils

private class NavigateToTagList(private val navCtrl: NavHostController) : () -> Unit {
    override fun invoke() {
        RouteUtils.navTo(navCtrl, "tag_list")
    }
}
