/*
 * Callback object that only forwards to the update view model's dismiss.
 */
package com.beldalia.tooclechat

import com.beldalia.tooclechat.viewmodel.AppUpdateViewModel

private class DismissUpdateAction(private val receiver: AppUpdateViewModel) : () -> Unit {
    override fun invoke() = receiver.dismiss()
}
