/*
 * Declares two Preferences DataStores as Context extensions, each stored in its own named file and
 * created once per process by the delegate.
 */
package com.beldalia.tooclechat.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "chatglobal_prefs")

private val Context.legacyDataStore: DataStore<Preferences> by preferencesDataStore(name = "chat_global")
