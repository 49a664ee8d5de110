/*
 * Room queries over the translate table, which keeps the translation history and favourites.
 * History and favourites are both exposed as paging sources that reload when the table changes. A
 * favourite is a row with favourite = 1 and a time set. setFavourite, clearFavourite and
 * clearAllFavourites always write both columns together.
 */
package com.evdavik.translator.data.presistence

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evdavik.translator.data.model.TranslateModel
import kotlinx.coroutines.flow.Flow

@Dao
interface TranslateDao {

    @Query(
        """
        SELECT * 
        FROM translate
        ORDER BY id DESC
    """
    )
    /**
     * Larger ids come first.
     */
    fun getTranslations(): PagingSource<Int, TranslateModel>

    @Query(
        """
        SELECT * 
        FROM translate
        WHERE favourite = 1
        ORDER BY time ASC
    """
    )
    /**
     * Rows are ordered by the time they were favourited, earliest first. Rows reset by
     * clearFavourite or clearAllFavourites have favourite 0 and drop out.
     */
    fun getFavourites(): PagingSource<Int, TranslateModel>

    /**
     * Returns the new row id. With the default ABORT strategy, a primary-key clash throws instead
     * of replacing the row.
     */
    @Insert
    suspend fun insertTranslation(translate: TranslateModel): Long

    /**
     * Matches on the primary key and returns the number of rows updated, 0 when the id is absent.
     */
    @Update
    suspend fun updateTranslation(translate: TranslateModel): Int

    /**
     * Text and both languages match ignoring case; with several matches one row is returned.
     */
    @Query(
        """
        SELECT * 
        FROM translate
        WHERE LOWER(src) = LOWER(:word)
        AND LOWER(src_lang) = LOWER(:sourceLanguage)
        AND LOWER(tgt_lang) = LOWER(:targetLanguage)
        LIMIT 1
    """
    )
    suspend fun getTranslation(
        word: String,
        sourceLanguage: String,
        targetLanguage: String
    ): TranslateModel?

    @Query(
        """
        DELETE
        FROM translate
    """
    )
    /**
     * Removes every row, favourites included, whereas clearAllFavourites only resets the flags.
     */
    suspend fun deleteAllTranslations()


    /**
     * Clears the favourite flag and its time on every row; no rows are deleted.
     */
    @Query(
        """
        UPDATE translate
        SET favourite = 0, time = 0
    """
    )
    suspend fun clearAllFavourites()

    /**
     * Every row, newest first; the Flow emits again whenever the translate table changes.
     */
    @Query("SELECT * FROM translate ORDER BY id DESC")
    fun getTranslates(): Flow<List<TranslateModel>>

    @Delete
    suspend fun deleteTranslation(translate: TranslateModel): Int

    /**
     * Does the same as deleteTranslation when only the id is known; no match is not an error.
     */
    @Query("DELETE FROM translate WHERE id = :id")
    suspend fun deleteById(id: Int)

    /**
     * Time comes before id: setFavourite(42L, 5) sets row 5 to favourite 1 with time 42.
     */
    @Query("UPDATE translate SET favourite = 1, time = :time WHERE id = :id")
    suspend fun setFavourite(time: Long, id: Int)

    @Query("UPDATE translate SET favourite = 0, time = 0 WHERE id = :id")
    suspend fun clearFavourite(id: Int)

}
