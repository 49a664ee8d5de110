package com.evdavik.translator.data.presistence

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evdavik.translator.data.model.TranslateModel

@Dao
interface TranslateDao {

    @Query(
        """
        SELECT * 
        FROM translate
        ORDER BY timestamp DESC
    """
    )
    /**
     * Newest first; Room invalidates the source on any table change so the pager reloads.
     */
    fun getTranslations(): PagingSource<Int, TranslateModel>

    @Query(
        """
        SELECT * 
        FROM translate
        ORDER BY timestamp DESC
    """
    )
    fun observeTranslations(): PagingSource<Int, TranslateModel>

    @Insert
    suspend fun insertTranslation(translate: TranslateModel): Long

    /**
     * Matches by primary key; returns the rows changed, 0 when none has that key.
     */
    @Update
    suspend fun updateTranslation(translate: TranslateModel): Int

    /**
     * Original text and source language must match exactly, while target language uses LIKE,
     * ignoring ASCII case. With several matches the newest row is returned.
     */
    @Query(
        """
        SELECT * 
        FROM translate
        WHERE :word == original
        AND :sourceLanguage == sourceLanguage
        AND :targetLanguage like targetLanguage
        ORDER BY timestamp DESC
    """
    )
    suspend fun getTranslation(
        word: String,
        sourceLanguage: String,
        targetLanguage: String
    ): TranslateModel

    @Query(
        """
        DELETE
        FROM translate
    """
    )
    suspend fun deleteAllTranslations()


    /**
     * Clears the favourite flag on every row; no rows are deleted.
     */
    @Query(
        """
        UPDATE translate
        SET isFavorite = 0
    """
    )
    suspend fun deleteAllHistory()


}
