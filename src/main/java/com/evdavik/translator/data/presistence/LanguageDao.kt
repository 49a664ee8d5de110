package com.evdavik.translator.data.presistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evdavik.translator.data.model.LanguageModel
import kotlinx.coroutines.flow.Flow

@Dao
interface LanguageDao {

    /**
     * Every language by name; the Flow emits again whenever the language table changes.
     */
    @Query(
        """
        SELECT * 
        FROM trlng
        ORDER BY name ASC
    """
    )
    fun getOnlineLanguages(): Flow<List<LanguageModel>>

    @Query(
        """
        SELECT * 
        FROM trlng
        WHERE time IS NOT NULL
        ORDER BY time DESC
    """
    )
    /**
     * Only the languages used before, most recent first.
     */
    fun getRecentLanguages(): Flow<List<LanguageModel>>

    /**
     * Runs the same query as getOnlineLanguages, so both emit identical lists.
     */
    @Query("SELECT * FROM trlng ORDER BY name ASC")
    fun getAll(): Flow<List<LanguageModel>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLanguage(language: LanguageModel): Long

    /**
     * Returns the new row ids in the same order as the input list; a code already stored is kept
     * and gives -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLanguages(languages: List<LanguageModel>): List<Long>

    @Query(
        """
        DELETE FROM trlng
    """
    )
    suspend fun deleteAllLanguages()

    /**
     * Marks the language as used at the given time.
     */
    @Query(
        """
        UPDATE trlng
        SET time = :time
        WHERE code = :code
    """
    )
    suspend fun updateTime(code: String, time: Long)
}
