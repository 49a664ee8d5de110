/*
 * Handles Firebase Cloud Messaging data messages by their type field. A rate message shows a
 * notification at once. An update message shows one only when the version in extra is newer than
 * the installed version code. Any other typed message is serialized to JSON with Moshi and handed
 * to FirebaseMessagingWorker through WorkManager. Data messages missing title, body or extra are
 * dropped, and notification payloads are only logged. Hilt injects moshi before the service
 * callbacks run.
 */
package com.evdavik.translator.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.text.HtmlCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.evdavik.translator.data.model.NotificationModel
import com.evdavik.translator.extension.createRateAppPendingIntent
import com.evdavik.translator.extension.showNotification
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class FirebaseMessagingService : Hilt_FirebaseMessagingService() {

    @Inject
    lateinit var moshi: Moshi

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {

            val data = remoteMessage.data
            val title = data["title"]
            val body = data["body"]
            val type = data["type"]
            val extra = data["extra"]

            when (type) {
                "rate" -> {
                    // extra must be present even though this branch does not use it; without it
                    // the message is ignored.
                    if (title != null && body != null && extra != null) {
                        showNotification(
                            createRateAppPendingIntent(),
                            messageTitle = title,
                            messageBody = HtmlCompat
                                .fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                .toString()
                        )
                    }
                }
                "update" -> {
                    if (title != null && body != null && extra != null) {
                        // extra must be a decimal integer; anything else makes toInt throw
                        // NumberFormatException, which is not caught here.
                        val versionCode = extra.toInt()

                        val pInfo: PackageInfo? = try {
                            packageManager.getPackageInfo(packageName, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            // If the app's own package cannot be found, the installed version
                            // counts as 0, so any positive extra triggers the notification.
                            null
                        }

                        // With extra "42", an installed version code of 40 shows the notification,
                        // while 42 or higher shows nothing.
                        if (versionCode > (pInfo?.versionCode ?: 0)) {
                            // The update notification uses the same rate-app pending intent as the
                            // rate branch.
                            showNotification(
                                createRateAppPendingIntent(),
                                messageTitle = title,
                                messageBody = HtmlCompat
                                    .fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    .toString()
                            )
                        }
                    }
                }
                else -> {

                    // type must be checked here because this branch also catches messages whose
                    // type is null.
                    if (type != null && title != null && body != null && extra != null) {
                        // millis gets the message's sent time in epoch milliseconds, as reported
                        // by FCM.
                        val sentTime = remoteMessage.sentTime

                        val notificationModel = NotificationModel(
                            title = title,
                            body = body,
                            type = type,
                            extra = extra,
                            millis = sentTime
                        )

                        Timber.d("notification -> ${notificationModel.title}")

                        // The worker gets the whole model as one JSON string under
                        // notification_json. WorkManager caps input data at 10 KB, so very long
                        // fields make building it throw.
                        val workData = workDataOf(
                            "notification_json" to moshi.adapter(
                                NotificationModel::class.java
                            ).toJson(notificationModel))

                        val request = OneTimeWorkRequestBuilder<FirebaseMessagingWorker>()
                            .setInputData(workData)
                            .build()

                        // The work is deferred to WorkManager, which keeps the request even if the
                        // service process ends.
                        WorkManager.getInstance(this).enqueue(request)
                    }
                }
            }

        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Timber.d("Message Notification Body: ${it.body}")
        }
    }

    override fun onNewToken(token: String) {
        // The new token is only logged and is not sent anywhere from this service.
        Timber.d(token)
    }
}
