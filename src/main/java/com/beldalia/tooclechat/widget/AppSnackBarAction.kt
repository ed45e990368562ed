/*
 * Groups the string constants that label each kind of snackbar message the app can show.
 */
package com.beldalia.tooclechat.widget

object AppSnackBarAction {
    // 成功消息
    const val SNACK_SUCCESS: String = "ok"

    // 错误消息
    const val SNACK_ERROR: String = "  "

    // 信息消息
    const val SNACK_INFO: String = ""

    // 警告消息
    const val SNACK_WARN: String = " "

    // 登录提示
    const val SNACK_LOGIN: String = "Login"
}
