/*
 * Room access for assistant conversation history: one user's records are observed newest first by
 * time, and new records are inserted one at a time.
 */
package com.beldalia.tooclechat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.beldalia.tooclechat.model.AssistantHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface AssistantHistoryDao {
    @Query("SELECT * FROM assistant_history WHERE my_login = :login ORDER BY time DESC")
    fun getAll(login: String): Flow<List<AssistantHistory>>

    /**
     * With Room's default abort strategy, inserting a row whose primary key already exists throws
     * instead of overwriting it.
     */
    @Insert
    suspend fun insert(assistantHistory: AssistantHistory)
}
