/*
 * Suspend task object that runs one update check through the view model's checkOnce.
 */
package com.beldalia.tooclechat

import com.beldalia.tooclechat.viewmodel.AppUpdateViewModel

private class UpdateCheckTask(private val updateViewModel: AppUpdateViewModel) : suspend () -> Unit {
    override suspend fun invoke() = updateViewModel.checkOnce()
}
