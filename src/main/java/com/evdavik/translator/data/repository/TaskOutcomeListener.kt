/*
 * Handles completion of two unrelated tasks with one listener: a translation model download or a
 * topic subscription. Each constructor fixes kind and stores its own pair of objects in the shared
 * target and argument fields, which onComplete casts back by kind. A successful download reloads
 * the client's model list and logs an analytics event, while a subscription only writes a debug
 * message.
 */
package com.evdavik.translator.data.repository

import android.app.Activity
import androidx.core.os.bundleOf
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.nl.translate.TranslatorOptions
import timber.log.Timber

class TaskOutcomeListener : OnCompleteListener<Void> {

    /**
     * 0 marks a model download and any other value a subscription; it decides how target and
     * argument are cast.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    @JvmField
    val argument: Any

    constructor(client: TranslateClient, options: TranslatorOptions) {
        kind = 0
        target = client
        argument = options
    }

    constructor(activity: Activity, topic: String) {
        kind = 1
        target = activity
        argument = topic
    }

    override fun onComplete(task: Task<Void>) {
        when (kind) {
            0 -> {
                // These casts hold only because the kind 0 constructor stored exactly these types.
                val client = target as TranslateClient
                val options = argument as TranslatorOptions

                if (task.isSuccessful) {
                    Timber.d("${task.result}")
                    client.loadDownloadedModels()
                    // The name joins both language codes, so source "en" and target "de" log "en,
                    // de".
                    FirebaseAnalyticsInitializer.analytics?.logEvent(
                        "lng_download",
                        bundleOf("name" to "${options.sourceLanguage}, ${options.targetLanguage}")
                    )
                } else {
                    Timber.e(task.exception)
                }
            }
            else -> {
                val activity = target as Activity
                val topic = argument as String

                if (!task.isSuccessful) {
                    Timber.d(activity.getString(R.string.msg_subscribe_failed, topic))
                } else {
                    Timber.d(activity.getString(R.string.msg_subscribed, topic))
                }
            }
        }
    }
}
