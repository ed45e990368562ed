/*
 * Binds a message to the view model, so a requested page number goes to gotoPage with that
 * message's id.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.viewmodel.DiscoverViewModel

internal class GotoPageAction(
    private val viewModel: DiscoverViewModel,
    private val message: DiscoverViewModel.Message
) : (Int) -> Unit {
    override fun invoke(target: Int) = viewModel.gotoPage(message.id, target)
}
