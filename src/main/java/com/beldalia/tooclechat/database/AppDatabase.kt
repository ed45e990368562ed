/*
 * Abstract Room database that exposes the instant-message and language DAOs, the only way callers
 * reach those tables.
 */
package com.beldalia.tooclechat.database

import androidx.room.RoomDatabase
import com.beldalia.tooclechat.dao.InstantMessageDao
import com.beldalia.tooclechat.dao.LanguageDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun instantMessageDao(): InstantMessageDao
    abstract fun languageDao(): LanguageDao
}
