/*
 * Room queries over the friend table, where cid is the key for single lookups, existence checks
 * and deletion. Reads return Flows that emit again whenever the table changes.
 */
package com.beldalia.tooclechat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.beldalia.tooclechat.model.Friend
import kotlinx.coroutines.flow.Flow

@Dao
interface FriendDao {
    /**
     * Not filtered by my_login, so every stored friend is returned, sorted by spell with ties
     * broken by login.
     */
    @Query("SELECT * FROM friend ORDER BY spell, login ASC")
    fun getAll(): Flow<List<Friend>>

    @Insert
    suspend fun insert(friend: Friend)

    /**
     * Emits null when no row matches. If several rows share this my_login, only the first is
     * emitted.
     */
    @Query("SELECT * FROM friend WHERE my_login = :login")
    fun getFriendByLogin(login: String): Flow<Friend?>

    @Query("SELECT * FROM friend WHERE cid = :id")
    fun getFriendById(id: String): Flow<Friend?>

    /**
     * Returns a row count, so callers treat any value above zero as present.
     */
    @Query("SELECT COUNT(*) FROM friend WHERE cid = :id")
    suspend fun isExist(id: String): Int

    /**
     * Matches the friend's login against the email column.
     */
    @Query("SELECT COUNT(id) FROM friend WHERE my_login = :login AND email = :friendLogin")
    suspend fun isExistByFriendLogin(login: String, friendLogin: String): Int

    @Query("DELETE FROM friend WHERE cid = :id")
    suspend fun delete(id: String)
}
