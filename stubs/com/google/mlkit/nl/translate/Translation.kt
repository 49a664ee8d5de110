/*
 * Stand-in for ML Kit's on-device translation (com.google.mlkit.nl.translate is not served): only
 * the members the app calls. A translator runs Apertium for its pair once both languages are
 * downloaded through RemoteModelManager; a pair with no installed Apertium data fails.
 */
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModel
import com.google.mlkit.common.model.RemoteModelManager
import java.io.Closeable
import java.util.concurrent.Executors
import standin.Apertium

object TranslateLanguage {
    /** The languages that the installed Apertium pairs cover. */
    @JvmStatic
    fun getAllLanguages(): List<String> = Apertium.languages
}

class TranslateRemoteModel private constructor(val language: String) : RemoteModel(language) {
    class Builder(private val language: String) {
        fun build() = TranslateRemoteModel(language)
    }

    override fun equals(other: Any?) = other is TranslateRemoteModel && other.language == language

    override fun hashCode() = language.hashCode()
}

data class TranslatorOptions(val sourceLanguage: String, val targetLanguage: String) {
    class Builder {
        private var sourceLanguage = ""
        private var targetLanguage = ""

        fun setSourceLanguage(language: String) = apply { sourceLanguage = language }

        fun setTargetLanguage(language: String) = apply { targetLanguage = language }

        fun build() = TranslatorOptions(sourceLanguage, targetLanguage)
    }
}

interface Translator : Closeable {
    fun translate(input: String): Task<String>

    fun downloadModelIfNeeded(): Task<Void>

    override fun close()
}

object Translation {
    private val executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }

    @JvmStatic
    fun getClient(options: TranslatorOptions): Translator = object : Translator {
        private val manager = RemoteModelManager.getInstance()
        private var closed = false

        override fun translate(input: String): Task<String> = Tasks.call(executor) {
            check(!closed) { "Translator is closed" }
            val languages = listOf(options.sourceLanguage, options.targetLanguage)
            // English needs a record here like any other language, while ML Kit's English model
            // comes with the library.
            check(languages.all { manager.isDownloaded(it) }) { "Models for $languages are not downloaded" }
            Apertium.translate(input, options.sourceLanguage, options.targetLanguage)
        }

        override fun downloadModelIfNeeded(): Task<Void> {
            val source = manager.download(TranslateRemoteModel.Builder(options.sourceLanguage).build(), DownloadConditions.Builder().build())
            // The source is recorded before the target is tried, and both are written at once on
            // the caller's thread, while ML Kit fetches the missing models in the background.
            return if (!source.isSuccessful) source
            else manager.download(TranslateRemoteModel.Builder(options.targetLanguage).build(), DownloadConditions.Builder().build())
        }

        override fun close() {
            closed = true
        }
    }
}
