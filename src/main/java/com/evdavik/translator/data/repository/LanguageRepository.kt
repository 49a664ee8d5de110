/*
 * Manages translation language models and a locally stored language list. Model deletes and
 * downloads go through the client's RemoteModelManager as asynchronous tasks. Each returns at once
 * and reports success to a LanguageActionListener built with the language code and a flag, 0 for
 * delete and 1 for download. Suspend methods run every DAO call on Dispatchers.IO, so callers may
 * invoke them from the main thread.
 */
package com.evdavik.translator.data.repository

import androidx.lifecycle.MutableLiveData
import com.evdavik.translator.data.model.LanguageModel
import com.evdavik.translator.data.presistence.LanguageDao
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageRepository @Inject constructor(
    val translateClient: TranslateClient,
    val languageDao: LanguageDao
) : Repository {

    /**
     * Read once at construction, so it holds the same LiveData object the client exposed then, and
     * values posted through it are seen here.
     */
    val languages: MutableLiveData<List<String>> = translateClient.languages


    fun deleteModel(code: String) {
        // The remote model is identified only by the language code; the outcome reaches the caller
        // solely through the attached listeners.
        val model = TranslateRemoteModel.Builder(code).build()
        val modelManager: RemoteModelManager = translateClient.modelManager
        modelManager.deleteDownloadedModel(model)
            .addOnSuccessListener(LanguageActionListener(translateClient, code, 0))
            .addOnFailureListener(FailureLoggerOrThemeListener.SECOND_FAILURE_LOGGER)
    }

    fun downloadModel(code: String) {
        val model = TranslateRemoteModel.Builder(code).build()
        val modelManager = translateClient.modelManager
        // Built with no options, so the download is not limited to Wi-Fi or charging.
        val downloadConditions = DownloadConditions.Builder().build()
        modelManager.download(model, downloadConditions)
            .addOnSuccessListener(LanguageActionListener(translateClient, code, 1))
            .addOnFailureListener(FailureLoggerOrThemeListener.THIRD_FAILURE_LOGGER)
    }

    suspend fun insertOnlineLanguageList(
        onSuccess: () -> Unit
    ) {
        // A null list from the client makes the mapped result null and skips the insert; each
        // entry is stored with its third field null.
        val languages = translateClient.languageList()?.map {
            LanguageModel(
                it.code,
                it.name,
                null
            )
        }
        if (languages != null) {
            withContext(Dispatchers.IO) {
                languageDao.insertLanguages(languages)
            }
        }
        // onSuccess runs even when languageList returns null and nothing is inserted, so callers
        // cannot tell the two apart.
        onSuccess()
    }

    suspend fun updateLastUsed(code: String) {
        withContext(Dispatchers.IO) {
            // The timestamp is wall-clock milliseconds at the moment of the update.
            languageDao.updateTime(code, System.currentTimeMillis())
        }
    }

    suspend fun deleteRecent() {
        withContext(Dispatchers.IO) {
            languageDao.deleteAllLanguages()
        }
    }

    suspend fun insert(language: LanguageModel) = withContext(Dispatchers.IO) {
        languageDao.insertLanguage(language)
    }

    /**
     * Returns whatever the DAO's bulk insert returns.
     */
    suspend fun insert(language: List<LanguageModel>) = withContext(Dispatchers.IO) {
        languageDao.insertLanguages(language)
    }


}
