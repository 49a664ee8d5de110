/*
 * Wraps two translation back ends behind one repository: cloud calls through the injected
 * Translate service, and on-device ML Kit translators and language identification. Each cloud
 * method first checks connectivity, runs the blocking call on the IO dispatcher, and turns any
 * exception into a logged null, so callers read null as "no result". ML Kit translators are
 * created lazily per TranslatorOptions and reused from a small LRU cache that both downloadModel
 * and translateMlKit draw from. Model download and downloaded-model queries report back through
 * listener objects that receive this repository.
 */
package com.evdavik.translator.data.repository

import android.content.Context
import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import com.evdavik.translator.extension.isInternetAvailable
import com.google.cloud.translate.Language
import com.google.cloud.translate.Translate
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions
import com.google.mlkit.nl.languageid.LanguageIdentifier
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class TranslateClient @Inject constructor(
    @ApplicationContext private val context: Context,
    private val translateService: Translate,
) : Repository {

    val modelManager: RemoteModelManager by lazy { RemoteModelManager.getInstance() }

    // keeps at most three translators; evicted ones are closed
    private val translators by lazy {
        // On a cache miss, get calls create, so translators[options] always yields a translator,
        // and equal options share one instance.
        object : LruCache<TranslatorOptions, Translator>(3) {
            override fun create(options: TranslatorOptions): Translator {
                return Translation.getClient(options)
            }

            override fun entryRemoved(
                evicted: Boolean,
                key: TranslatorOptions,
                oldValue: Translator,
                newValue: Translator?
            ) {
                // This also runs when an entry is replaced or removed, not only on eviction, so a
                // translator fetched earlier may already be closed once three other option sets
                // have been used.
                oldValue.close()
            }
        }
    }

    val languages = MutableLiveData<List<String>>()

    suspend fun detect(input: String): String? {
        // When offline, this returns null without calling the service; a missing detection also
        // maps to null.
        if (!context.isInternetAvailable()) return null
        return try {
            withContext(Dispatchers.IO) {
                translateService.detect(input)?.language
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * The callback gets null in three cases: offline, a failed call, or no detected language.
     */
    suspend fun detectIdUsingCloud(input: String, onResult: (String?) -> Unit) {
        onResult(detect(input))
    }

    /**
     * A new identifier is built on every call, and results below the threshold are not reported as
     * a language. Exceptions from await reach the caller, unlike the cloud paths.
     */
    suspend fun detectIdUsingMlKit(string: String, onResult: suspend (String) -> Unit) {
        /**
         * get a [LanguageIdentifier] instance with a customized confidence threshold of 0.56
         */
        val languageIdentifier: LanguageIdentifier = LanguageIdentification.getClient(
            LanguageIdentificationOptions.Builder()
                .setConfidenceThreshold(0.56f)
                .build()
        )
        /**
         * detect the language of the input text
         */
        onResult(languageIdentifier.identifyLanguage(string).await())
    }


    /**
     * There is no connectivity check here; both completion and failure listeners are attached, so
     * a failed download reaches both.
     */
    fun downloadModel(options: TranslatorOptions) {
        /**
         * get the cached translator for the given options
         */
        val translator: Translator = translators[options]
        //downloading the required model
        translator.downloadModelIfNeeded()
            .addOnCompleteListener(TaskOutcomeListener(this, options))
            .addOnFailureListener(FailureLoggerOrThemeListener.FAILURE_LOGGER)


    }

    fun loadDownloadedModels() {
        /**
         * Checking which models are downloaded
         */
        modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener(DownloadedModelsOrInsetsListener(this))
    }

    suspend fun languageList(): List<Language>? {
        // The try sits inside withContext here, but the result is the same as in detect: offline
        // or any exception gives null.
        if (!context.isInternetAvailable()) return null
        return withContext(Dispatchers.IO) {
            try {
                translateService.listSupportedLanguages()
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }

    suspend fun translate(
        input: String,
        fromLang: String,
        toLang: String
    ): String? {
        if (!context.isInternetAvailable()) return null

        return try {
            withContext(Dispatchers.IO) {
                translateService.translate(
                    input,
                    Translate.TranslateOption.sourceLanguage(fromLang),
                    Translate.TranslateOption.targetLanguage(toLang)
                ).translatedText
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * No source option is passed, so the service infers the source language.
     */
    suspend fun translate(input: String, toLang: String): String? {
        if (!context.isInternetAvailable()) return null
        return try {
            withContext(Dispatchers.IO) {
                translateService.translate(input, Translate.TranslateOption.targetLanguage(toLang))
                    .translatedText
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun translateCloud(
        input: String,
        fromLang: String,
        toLang: String,
        onResult: suspend (String?) -> Unit
    ) {
        // "auto" picks the target-only overload: for example, fromLang "auto" and toLang "de" call
        // translate(input, "de").
        onResult(
            if (fromLang != "auto") translate(
                input,
                fromLang, toLang
            ) else translate(input, toLang)
        )
    }

    suspend fun translateMlKit(
        string: String, options: TranslatorOptions,
        onResult: suspend (String) -> Unit
    ) {
        // The options act as the cache key, so repeated calls reuse one translator. onResult runs
        // only on success, and errors from await propagate.
        onResult(translators[options].translate(string).await())
    }
}
