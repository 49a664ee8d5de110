/*
 * Room access to the notification table: a paged listing, newest first, plus insert and three ways
 * of deleting.
 */
package com.evdavik.translator.data.presistence

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.evdavik.translator.data.model.NotificationModel

@Dao
interface NotificationDao {

    @Query(
        """
        SELECT * 
        FROM notification
        ORDER BY timestamp DESC
    """
    )
    /**
     * Paging reloads this source whenever the notification table changes.
     */
    fun getNotifications(): PagingSource<Int, NotificationModel>

    @Insert
    suspend fun insertNotification(notification: NotificationModel): Long

    /**
     * Matches on the entity's primary key and returns the number of rows removed, 0 when none
     * match.
     */
    @Delete
    suspend fun deleteNotification(notification: NotificationModel): Int

    @Query(
        """
        DELETE
        FROM notification
        WHERE :id == id
    """
    )
    /**
     * Deletes by id alone, without the full entity; an unknown id removes nothing.
     */
    suspend fun deleteNotificationById(id: Int)

    @Query(
        """
        DELETE 
        FROM notification
    """
    )
    suspend fun deleteAllNotifications()

}
