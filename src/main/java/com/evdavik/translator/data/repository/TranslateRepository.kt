/*
 * Serves paged translation history and favourites from the Room DAO and produces single
 * translations through a cold flow. A translation request first looks up a stored row for the same
 * text and language pair; only on a miss does it call the translate client, on-device when both
 * languages are in the client's model list and through the cloud otherwise. Writes and deletes run
 * on the IO dispatcher, and language detection falls back from ML Kit to the cloud when asked.
 */
package com.evdavik.translator.data.repository

import androidx.annotation.WorkerThread
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.evdavik.translator.data.model.TranslateModel
import com.evdavik.translator.data.presistence.TranslateDao
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber
import javax.inject.Inject

class TranslateRepository @Inject constructor(
    private val translateClient: TranslateClient,
    val translateDao: TranslateDao
) : Repository {

    /**
     * Read at translation time; while its value is still null, every uncached request goes to the
     * cloud.
     */
    private val languages: MutableLiveData<List<String>> = translateClient.languages

    /**
     * Each call builds a new Pager: pages of 60 rows, at most 200 held in memory, with
     * placeholders so the list can size itself to the full count.
     */
    fun getTranslates() = Pager(pagingSourceFactory = {
        translateDao.getTranslations()
    }, config = PagingConfig(pageSize = 60, maxSize = 200, enablePlaceholders = true)).flow

    fun getFavourites() = Pager(pagingSourceFactory = {
        translateDao.getFavourites()
    }, config = PagingConfig(pageSize = 60, maxSize = 200, enablePlaceholders = true)).flow

    @WorkerThread
    fun translate(
        text: String?,
        sourceLanguage: String?,
        targetLanguage: String?,
        onStartCallback: (() -> Unit),
        onCompletionCallback: (() -> Unit)
    ) = flow {
        // A null or blank text or language code emits a single null, and the analytics event below
        // is still logged.
        if (!text.isNullOrBlank() && !sourceLanguage.isNullOrBlank() && !targetLanguage.isNullOrBlank()) {
            val translationModel =
                withContext(Dispatchers.IO) { translateDao.getTranslation(text, sourceLanguage, targetLanguage) }
            if (translationModel == null) {
                // The client invokes this with its raw result. A blank result emits null; anything
                // else is treated as HTML and reduced to plain text.
                val callback: suspend (String?) -> Unit = {
                    if (it.isNullOrBlank()) {
                        emit(null)
                    } else {
                        // New rows start unfavourited and are stamped with the current time.
                        val translatedModel = TranslateModel(
                            sourceLanguage,
                            text,
                            targetLanguage,
                            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                            false,
                            System.currentTimeMillis()
                        )
                        // Stored before emitting, so a collector never sees a result that is not
                        // yet in the database, and with the row's id, so it can be updated.
                        translatedModel.id = withContext(Dispatchers.IO) { translateDao.insertTranslation(translatedModel) }.toInt()
                        emit(translatedModel)
                    }
                }
                val options = TranslatorOptions.Builder()
                    .setSourceLanguage(sourceLanguage)
                    .setTargetLanguage(targetLanguage)
                    .build()
                val models = languages.value
                Timber.d("Available model -> @TranslationTime: ${languages.value}")
                if (models != null) {
                    // For example, with models ["en", "fr"], a request from "en" to "de" fails
                    // this check, starts a download of the missing model and is served by the
                    // cloud this time.
                    if (models.containsAll(listOf(sourceLanguage, targetLanguage))) {
                        Timber.d("Languages are available")
                        translateClient.translateMlKit(string = text, options = options, onResult = callback)
                    } else {
                        Timber.d("Languages are not available")
                        translateClient.downloadModel(options)
                        translateClient.translateCloud(text, sourceLanguage, targetLanguage, callback)
                    }
                } else {
                    translateClient.translateCloud(text, sourceLanguage, targetLanguage, callback)
                }
            } else emit(translationModel)
        } else emit(null)

        // Logged once per collection, whether the result came from the database, a fresh
        // translation or invalid input; skipped when analytics is null.
        FirebaseAnalyticsInitializer.analytics?.logEvent(
            "translate",
            bundleOf("source" to sourceLanguage, "target" to targetLanguage)
        )
    }
        .onStart { onStartCallback() }
        .onCompletion { onCompletionCallback() }
        .flowOn(Dispatchers.IO)

    suspend fun deleteAll() = withContext(Dispatchers.IO) { translateDao.deleteAllTranslations() }

    suspend fun update(model: TranslateModel) = withContext(Dispatchers.IO) {
        // Mutates the caller's model, so its timestamp reflects the latest update.
        model.timeStamp = System.currentTimeMillis()
        translateDao.updateTranslation(model)
    }

    suspend fun deleteAllFavourite() = withContext(Dispatchers.IO) { translateDao.clearAllFavourites() }

    @WorkerThread
    suspend fun detectLanguageID(text: String?, useCloud: Boolean, onResult: ((String?) -> Unit)) {
        // Blank text yields null without calling any detector.
        if (text.isNullOrBlank()) onResult(null)
        else translateClient.detectIdUsingMlKit(text) {
            // "und" is returned when the language could not be identified
            if (it == null || it == "und") {
                if (useCloud) translateClient.detectIdUsingCloud(text, onResult)
                else onResult(null)
            } else onResult(it)
        }
    }
}
