package com.evdavik.translator.data.presistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.evdavik.translator.data.model.LanguageModel
import kotlinx.coroutines.flow.Flow

@Dao
interface LanguageDao {

    /**
     * Newest first by timestamp; the Flow emits again whenever the language table changes.
     */
    @Query(
        """
        SELECT * 
        FROM language
        ORDER BY timestamp DESC
    """
    )
    fun getLanguages(): Flow<List<LanguageModel>>

    @Query(
        """
        SELECT * 
        FROM language
        ORDER BY timestamp DESC
    """
    )
    /**
     * Runs the same query as getLanguages, so both emit identical lists.
     */
    fun observeLanguages(): Flow<List<LanguageModel>>

    @Insert
    suspend fun insertLanguage(language: LanguageModel): Long

    /**
     * Returns the new row ids in the same order as the input list.
     */
    @Insert
    suspend fun insertLanguages(languages: List<LanguageModel>): List<Long>

    @Query(
        """
        DELETE FROM language
    """
    )
    suspend fun deleteAllLanguages()

    /**
     * Removes a row only when both id and code match.
     */
    @Query(
        """
        DELETE FROM language
        WHERE :id == id
        AND :code == code
    """
    )
    suspend fun deleteLanguage(code: String, id: Long)
}
