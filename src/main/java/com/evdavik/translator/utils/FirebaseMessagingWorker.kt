/*
 * Runs a background job that reads a notification JSON string from the job's input data under
 * "notification_json", parses it with the injected Moshi, and stores the result through
 * NotificationRepository. A notification is shown only when parsing yields a model and the insert
 * returns a non-null row id. Tapping it deep-links to notificationFragment with the model in the
 * arguments. Missing or unparseable JSON still ends in success, while any thrown exception is
 * logged and ends in failure. Both injected fields must be set before doWork runs.
 */
package com.evdavik.translator.utils

import android.content.Context
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.data.repository.NotificationRepository
import com.evdavik.translator.extension.createNavDeepLinkPendingIntent
import com.evdavik.translator.extension.showNotification
import com.evdavik.translator.helper.parseNotificationModel
import com.squareup.moshi.Moshi
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject
import timber.log.Timber

@HiltWorker
class FirebaseMessagingWorker @AssistedInject constructor(
        @Assisted val context: Context,
        @Assisted params: WorkerParameters
):  CoroutineWorker(context,params) {

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var moshi: Moshi

    override suspend fun doWork(): Result {
        return try {

            val notificationJson=inputData.getString("notification_json")
            // With no JSON or a null parse result, both later blocks are skipped and the job
            // reports success.
            val notificationModel=notificationJson?.let { moshi.parseNotificationModel(it) }

            notificationModel?.let { model ->
                val rowId=notificationRepository.insertNotification(model)
                // A null row id means nothing is shown, but the job still succeeds.
                rowId?.let {
                    // The stored body may hold HTML markup, so it is flattened to plain text
                    // before it is shown.
                    val notificationBody=HtmlCompat.fromHtml(model.body,HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

                    val bundle=Bundle().apply {
                        // The full parsed model travels in the deep link's arguments, so it must
                        // be Parcelable.
                        putParcelable("notificationModel",notificationModel)
                    }

                    val pendingIntent=context.createNavDeepLinkPendingIntent(
                            graph = R.navigation.nav_graph,
                            destination = R.id.notificationFragment,
                            args = bundle
                    )

                    context.showNotification(
                            pendingIntent,
                            model.title,
                            notificationBody
                    )
                }
            }

            Result.success()
        }catch (ex: Exception){
            // An exception from parsing, the insert or showing the notification lands here, so the
            // job is not retried.
            Timber.e(ex)
            return Result.failure()
        }
    }
}
