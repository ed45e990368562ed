/*
 * Holds the string keys for navigation destinations, grouped by area: bottom tabs, entry and auth,
 * legal pages, contacts and cards, chat, AI shop and settings.
 */
package com.beldalia.tooclechat.ui.route

object RouteName {
    /**
     * BottomNavRoute uses MESSAGE, CONTACT and MINE for its tabs, so renaming one of them changes
     * that tab's route.
     */
    const val MESSAGE = "message"
    const val CONTACT = "contact"
    const val MINE = "mine"

    const val LOGIN = "login"
    const val REGISTER = "register"
    const val SPLASH = "splash"

    const val USER_AGREEMENT = "user_agreement"
    const val PRIVACY_POLICY = "privacy_policy"


    const val ADD_FRIEND = "add_friend"

    const val REMARK = "remark"
    const val FRIEND_CARD = "friend_card"
    const val MY_CARD = "my_card"
    const val EDIT_BUSINESS_CARD = "edit_business_card"
    const val TAG_LIST = "tag_list"
    const val SCAN = "scan"
    const val CHAT = "chat"
    const val MODIFY_PASSWORD = "modify_password"
    const val CAMERA = "camera"

    const val AI_SHOP = "ai_shop"
    const val AI_SHOP_CREATE = "ai_shop_create"
    const val AI_SHOP_DETAIL = "ai_shop_detail"
    const val AI_SHOP_LANG_CONFIG = "ai_shop_lang_config"

    const val DISCOVER = "discover"
    const val CHANGE_LANGUAGE = "change_language"
    const val CHANGE_PASSWORD = "change_password"
    const val ABOUT = "about"


    const val FRIEND = "friend"
    const val CHAT_DETAIL = "chat_detail"
}
