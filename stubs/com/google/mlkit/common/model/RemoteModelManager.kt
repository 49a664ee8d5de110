/*
 * Stand-in for ML Kit's model management (com.google.mlkit:common needs Google Play services at run
 * time): only the members the app calls. A "model" is one language that the installed Apertium
 * pairs read or write; downloading it records the language in the app's files dir
 * (files/mlkit_models/<code>), deleting it removes that record, and the downloaded list reads them.
 */
package com.google.mlkit.common.model

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.nl.translate.TranslateRemoteModel
import java.io.File
import standin.Apertium

abstract class RemoteModel(val modelName: String)

class DownloadConditions private constructor() {
    class Builder {
        fun build() = DownloadConditions()
    }
}

class RemoteModelManager private constructor() {

    private val directory: File
        get() {
            // ML Kit finds the application itself; the platform's current application is the same.
            val context = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Context
            return File(context.filesDir, "mlkit_models").apply { mkdirs() }
        }

    internal fun isDownloaded(language: String) = File(directory, language).exists()

    /** Fails for a language that no installed Apertium pair covers. */
    fun download(model: RemoteModel, conditions: DownloadConditions): Task<Void> = record {
        // The conditions are ignored and the record is written at once on the calling thread,
        // while ML Kit downloads in the background and waits until the conditions hold.
        require(model.modelName in Apertium.languages) { "No Apertium data installed for ${model.modelName}" }
        File(directory, model.modelName).createNewFile()
    }

    fun deleteDownloadedModel(model: RemoteModel): Task<Void> = record {
        File(directory, model.modelName).delete()
    }

    fun <T : RemoteModel> getDownloadedModels(type: Class<T>): Task<Set<T>> =
        Tasks.forResult(directory.list().orEmpty().sorted()
            .mapTo(LinkedHashSet()) { type.cast(TranslateRemoteModel.Builder(it).build()) })

    private fun record(block: () -> Unit): Task<Void> =
        try {
            block()
            Tasks.forResult(null)
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    companion object {
        private val manager = RemoteModelManager()

        @JvmStatic
        fun getInstance() = manager
    }
}
