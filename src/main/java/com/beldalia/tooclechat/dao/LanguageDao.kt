/*
 * Room storage for the selectable language list, observed as a whole and looked up by language
 * code.
 */
package com.beldalia.tooclechat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beldalia.tooclechat.model.LanguageItem
import kotlinx.coroutines.flow.Flow

@Dao
interface LanguageDao {
    @Query("SELECT * FROM languages")
    fun getAllLanguages(): Flow<List<LanguageItem>>

    /**
     * Emits null while no row has this code.
     */
    @Query("SELECT * FROM languages where code= :code")
    fun getLanguageByCode(code: String): Flow<LanguageItem?>

    /**
     * REPLACE makes an entry whose primary key already exists overwrite the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(languages: List<LanguageItem>)

    @Query("DELETE FROM languages")
    suspend fun deleteAll()
}
