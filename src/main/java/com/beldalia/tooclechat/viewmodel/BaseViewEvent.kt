/*
 * One-off UI events: an error message, an error code, or login and token problems.
 */
package com.beldalia.tooclechat.viewmodel

sealed class BaseViewEvent {
    data class OnError(val message: String) : BaseViewEvent()
    data class OtherError(val code: Int) : BaseViewEvent()
    object UnLogin : BaseViewEvent()
    object TokenError : BaseViewEvent()
}
