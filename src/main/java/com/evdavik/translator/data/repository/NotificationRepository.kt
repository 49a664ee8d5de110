/*
 * Wraps NotificationDao so notification inserts and deletes run on Dispatchers.IO and the list is
 * read as a paged Flow.
 */
package com.evdavik.translator.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.evdavik.translator.data.model.NotificationModel
import com.evdavik.translator.data.presistence.NotificationDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class NotificationRepository @Inject constructor(private val notificationDao: NotificationDao) :
    Repository {

    suspend fun deleteAll() {
            withContext(Dispatchers.IO) {
                notificationDao.deleteAllNotifications()
            }
    }


    fun getNotifications(): Flow<PagingData<NotificationModel>> {
        // Pages hold 20 items with placeholders, and at most 200 items stay in memory. The factory
        // lambda runs again for every new paging source, so the DAO must hand back a fresh source
        // each time.
        return Pager(
            PagingConfig(20, enablePlaceholders = true, maxSize = 200)
        ) {
            notificationDao.getNotifications()
        }.flow
    }

    /**
     * Returns the DAO's Long result for the insert.
     */
    suspend fun insertNotification(model: NotificationModel): Long {
        return withContext(Dispatchers.IO) {
            notificationDao.insertNotification(model)
        }
    }

    suspend fun deleteNotification(id: Int) {
        withContext(Dispatchers.IO) {
            notificationDao.deleteNotificationById(id)
        }
    }

    /**
     * This overload deletes by the model object, while the one above deletes by numeric id.
     */
    suspend fun deleteNotification(model: NotificationModel) = withContext(Dispatchers.IO) {
        notificationDao.deleteNotification(model)
    }

}
