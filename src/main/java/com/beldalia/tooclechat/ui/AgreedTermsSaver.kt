/*
 * Records that the user agreed to the terms by storing true under the boolean preference key
 * "has_agreed_terms" through the TokenManager instance.
 */
package com.beldalia.tooclechat.ui

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.beldalia.tooclechat.data.local.TokenManager

internal suspend fun saveAgreedTerms() {
    TokenManager.getInstance().saveData(booleanPreferencesKey("has_agreed_terms"), true)
}
