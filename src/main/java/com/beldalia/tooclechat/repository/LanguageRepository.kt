/*
 * Reads the language list from the local database and from the server, looks up a language's name
 * by its code, and sends a user's chosen language to the server. Server calls run on
 * Dispatchers.IO. Each server outcome comes back as a Result, where an HTTP error, an empty body
 * or a body reporting failure becomes a ToocleChatException.
 */
package com.beldalia.tooclechat.repository

import com.beldalia.tooclechat.data.api.MainApi
import com.beldalia.tooclechat.database.AppDatabase
import com.beldalia.tooclechat.model.GetLanguageListResponse
import com.beldalia.tooclechat.model.LanguageItem
import com.beldalia.tooclechat.utils.ToocleChatException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class LanguageRepository(
    val api: MainApi,
    val database: AppDatabase
) {
    companion object {
        private const val CREATE_SUCCESSFUL = "create_successful"
        private const val SUCCESSFUL = "successful"
        private const val CHANGE_SUCCESSFUL = "change_successful"

    }

    suspend fun getLanguageList(
        onSuccess: (List<LanguageItem>) -> Unit
    ) {
        // onSuccess runs once for every list the DAO flow emits, and this function returns only
        // when that flow completes.
        database.languageDao().getAllLanguages().collect { languages: List<LanguageItem> ->
            onSuccess.invoke(languages)
        }
    }

    suspend fun getLanguageListFromServer(): Result<GetLanguageListResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response = api.getLanguageList()
                val body = response.body()

                // A response counts only if it is 2xx and has a parsed body. A 2xx with no body
                // falls to the else branch, carrying the HTTP status code and message.
                if (response.isSuccessful && body != null) {
                    // The HTTP call succeeded here, but the body reports failure. It becomes a
                    // ToocleChatException with code 404 and the server's exp text.
                    if (!body.isSuccess()) {
                        Result.failure(
                            ToocleChatException(
                                code = 404,
                                message = body.exp
                            )
                        )
                    } else {
                        Result.success(body)
                    }
                } else {
                    Result.failure(
                        ToocleChatException(
                            code = response.code(),
                            message = response.message()
                        )
                    )
                }
            } catch (e: Exception) {
                // Any thrown exception, such as a network error, becomes a failure with code -1,
                // so callers always get a Result instead of an exception.
                Result.failure(
                    ToocleChatException(
                        code = -1,
                        message = e.message ?: "unknown error"
                    )
                )
            }
        }
    }

    suspend fun getLanguageName(code: String): String? {
        return withContext(Dispatchers.IO) {
            // A blank code, for example "" or "  ", returns null without touching the database.
            // first() takes only the current emission, and a missing row or a blank name also
            // yields null.
            if (code.isBlank()) null
            else
                database.languageDao()
                    .getLanguageByCode(code)
                    .first()
                    ?.name
                    ?.takeIf { it.isNotBlank() }
        }
    }

    suspend fun setLanguage(
        myLogin: String,
        language: LanguageItem
    ): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            // Any exception thrown by api.setLanguage becomes a failed Result with code -1.
            try {
                val response = api.setLanguage(myLogin = myLogin, language = language.code)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                     // On a body-level failure, the server's own code and exp are passed into the
                     // exception.
                     if (!body.isSuccess)
                        Result.failure(ToocleChatException(
                            code = body.code!!,
                            message = body.exp!!
                        ))
                    else
                        Result.success(true)
                } else {
                    Result.failure(ToocleChatException(
                        code = response.code(),
                        message = response.message()
                    ))
                }
            } catch (e: Exception) {
                Result.failure(
                    ToocleChatException(
                        code = -1,
                        message = e.message ?: "unknown error"
                    )
                )
            }
        }
    }


}
