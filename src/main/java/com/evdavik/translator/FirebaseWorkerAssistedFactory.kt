/*
 * Creates FirebaseMessagingWorker instances and fills their fields after construction. Each create
 * call builds a new NotificationRepository over the root container's cached NotificationDao and
 * assigns the root's shared Moshi.
 */
package com.evdavik.translator

import android.content.Context
import androidx.work.WorkerParameters
import com.evdavik.translator.data.repository.NotificationRepository
import com.evdavik.translator.utils.FirebaseMessagingWorker
import com.evdavik.translator.utils.FirebaseMessagingWorker_AssistedFactory

class FirebaseWorkerAssistedFactory(val singletonCImpl: DaggerApp_HiltComponents_SingletonC) :
    FirebaseMessagingWorker_AssistedFactory {
    override fun create(context: Context, workerParams: WorkerParameters): FirebaseMessagingWorker {
        val worker = FirebaseMessagingWorker(context, workerParams)
        worker.notificationRepository =
            NotificationRepository(singletonCImpl.notificationDaoProvider.get())
        worker.moshi = singletonCImpl.moshiProvider.get()

        return worker
    }
}
