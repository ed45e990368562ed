/*
 * Hands the contact list's scroll state to restoreAndTrack under the key "contact", with a
 * contact-count supplier and a load-more callback.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyListState
import com.beldalia.tooclechat.viewmodel.ContactViewModel
import com.beldalia.tooclechat.widget.restoreAndTrack

private class ContactListRestoreEffect(
    private val listState: LazyListState,
    private val viewModel: ContactViewModel
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        restoreAndTrack(
            listState,
            "contact",
            { viewModel.contacts.size },
            { if (!viewModel.hasMore.value) false else {
                viewModel.loadMoreContacts()
                true
            } },
            1
        )
    }
}
