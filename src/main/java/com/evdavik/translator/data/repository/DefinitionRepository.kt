/*
 * Looks up a definition for a short term in a given language and returns it as a cold flow that
 * emits one model or null. A stored row is used first; otherwise the remote service is called and
 * its first result is saved and emitted. Bad input, error responses and exceptions all emit null.
 * The caller's callbacks wrap collection, and the work runs on the IO dispatcher.
 */
package com.evdavik.translator.data.repository

import android.content.Context
import androidx.annotation.WorkerThread
import com.evdavik.translator.data.model.DefinitionModel
import com.evdavik.translator.data.network.DefinitionClient
import com.evdavik.translator.data.presistence.DefinitionDao
import com.evdavik.translator.mapper.ErrorResponseMapper
import com.skydoves.sandwich.suspendOnError
import com.skydoves.sandwich.suspendOnException
import com.skydoves.sandwich.suspendOnSuccess
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class DefinitionRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val client: DefinitionClient,
    private val dao: DefinitionDao,
) : Repository {

    @WorkerThread
    fun fetchDefinition(
        term: String?, lang: String?,
        onStart: () -> Unit, onComplete: () -> Unit
    ): Flow<DefinitionModel?> = flow {
        // A null term gives -1, which fails the range check; "  big red dog " trims and splits to
        // 3 words and passes.
        val wordCount = term?.trim()?.split(Regex("\\s+"))?.size ?: -1
        if (term.isNullOrBlank() || wordCount !in 0..3 || lang.isNullOrBlank()) {
            return@flow emit(null)
        }
        // the word exists in the db return that
        val model = dao.findDefinition(term, lang)
        if (model != null) return@flow emit(model)

        // fetch the definition from API
        // Map short language codes to the codes the API is called with.
        val apiLang = when (lang) {
            "en" -> "en_US"
            "pt"-> "pt-BR"
            else -> lang
        }
        val response = client.definitionService.getDefinition(term, apiLang)
        response.suspendOnSuccess {
            data?.let {
                // Only the first result is kept, and its local field is set to the caller's short
                // code, not apiLang.
                val definition = it.first()
                definition.local = lang
                dao.insertDefinition(definition)
                emit(definition)
            }
        }
            .suspendOnError(ErrorResponseMapper) {
                // Errors are logged, then null is emitted so the collector still gets a value.
                Timber.e("[Code: ${this.code}]: ${this.message}")
                emit(null)
            }
            .suspendOnException {
                Timber.e(this.exception)
                emit(null)
            }
    }.onStart {
        onStart.invoke()
    }.onCompletion {
        onComplete.invoke()
    }.flowOn(Dispatchers.IO)
}
