/*
 * Defines the three bottom-navigation tabs, each pairing a RouteName key with a drawable icon and
 * a fixed Chinese title.
 */
package com.beldalia.tooclechat.ui.route

import com.beldalia.tooclechat.R

sealed class BottomNavRoute(
    var routeName: String,
    var icon: Int,
    var title: String,
) {
    object Message : BottomNavRoute(
        RouteName.MESSAGE,
        R.drawable.message,
        "消息"
    )

    object Contact : BottomNavRoute(
        RouteName.CONTACT,
        R.drawable.contact,
        "通讯录"
    )

    object Mine : BottomNavRoute(
        RouteName.MINE,
        R.drawable.mine,
        "我的"
    )
}
