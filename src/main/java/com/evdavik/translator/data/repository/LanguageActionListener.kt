package com.evdavik.translator.data.repository

import androidx.core.os.bundleOf
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion callback for a language model delete or download; kind selects which analytics event
 * is logged.
 */
class LanguageActionListener(
    @JvmField val client: TranslateClient,
    @JvmField val code: String,
    @JvmField val kind: Int
) : OnCompleteListener<Any?> {

    /**
     * Runs whether the task succeeded or failed, and the model list is reloaded in both branches.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            DELETE_TASK -> {
                client.loadDownloadedModels()
                // When analytics is still null the event is skipped silently.
                FirebaseAnalyticsInitializer.analytics?.logEvent(
                    "lng_delete",
                    bundleOf("name" to code)
                )
            }
            else -> {
                client.loadDownloadedModels()
                FirebaseAnalyticsInitializer.analytics?.logEvent(
                    "lng_download",
                    bundleOf("name" to code)
                )
            }
        }
    }

    private companion object {
        /**
         * Any kind other than this value is handled as a download.
         */
        const val DELETE_TASK = 0
    }
}
