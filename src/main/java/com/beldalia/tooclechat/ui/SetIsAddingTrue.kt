/*
 * Callback setting isAdding to true; ContactEventCollector resets it after AddFriendSuccess.
 */
package com.beldalia.tooclechat.ui

private class SetIsAddingTrue(private val isAdding: androidx.compose.runtime.MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        isAdding.value = true
    }
}
