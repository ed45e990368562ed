package com.beldalia.tooclechat.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Loads the tag pages after the first one in parallel and waits for all of them.
private suspend fun FriendRepository.loadTagPages(
    scope: CoroutineScope,
    lastPage: Int,
    login: String,
    token: String,
) = (2..lastPage).map { page ->
    scope.async { fetchTagPage(login, token, page) }
}.awaitAll()
