/*
 * Loads the language list only once. Unless a saved flag says this is done, it asks the repository
 * for the list, turns each row into a LanguageItem from its first five entries, stores them
 * through the language DAO and then sets the flag.
 */
package com.beldalia.tooclechat.service

import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.database.AppDatabase
import com.beldalia.tooclechat.model.GetLanguageListResponse
import com.beldalia.tooclechat.model.LanguageItem
import com.beldalia.tooclechat.repository.LanguageRepository

/**
 * Language Service - handles language list initialization and management
 */
class LanguageService(
    private val repository: LanguageRepository,
    val database: AppDatabase
) {

    /**
     * Fetches language list from server and stores it in the database
     * Skipped once the initialized flag has been saved
     **/
    suspend fun getLanguageListFromServer() {
        // Check if already initialized to avoid unnecessary server calls
        if (TokenManager.instance.getDataSync(TokenManager.initialized) == true) {
            return
        }

        val result = repository.getLanguageListFromServer()
        // A failed fetch returns without setting the flag, so the next call asks the server again.
        if (result.isFailure) return

        val response: GetLanguageListResponse = result.getOrThrow()

        // Store language list in database
        val languages = response.list.map { arr ->
            LanguageItem(
                arr[0],
                arr[1],
                arr[2],
                arr[3],
                arr[4]
            )
        }
        // The flag is written only after this insert returns, so an insert that throws leaves
        // later calls free to retry.
        database.languageDao().insertAll(languages)

        // Mark as initialized
        TokenManager.instance.saveData(TokenManager.initialized, true)
    }

}
