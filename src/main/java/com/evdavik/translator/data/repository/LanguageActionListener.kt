package com.evdavik.translator.data.repository

import androidx.core.os.bundleOf
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Success callback for a language model delete or download; kind selects which analytics event
 * is logged.
 */
class LanguageActionListener(
    @JvmField val client: TranslateClient,
    @JvmField val code: String,
    @JvmField val kind: Int
) : OnSuccessListener<Any?> {

    /**
     * Runs once the task succeeded, and the model list is reloaded in both branches.
     */
    override fun onSuccess(result: Any?) {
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
