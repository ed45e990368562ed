/*
 * The DataStore key builders under the names the ViewModels call them by. PreferencesKeys.stringKey
 * and booleanKey are the library's Java facade names, which Kotlin code cannot reach; from Kotlin
 * the same functions are stringPreferencesKey and booleanPreferencesKey.
 */
package com.beldalia.tooclechat.viewmodel

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

internal object PreferencesKeys {
    fun stringKey(name: String) = stringPreferencesKey(name)
    fun booleanKey(name: String) = booleanPreferencesKey(name)
}
