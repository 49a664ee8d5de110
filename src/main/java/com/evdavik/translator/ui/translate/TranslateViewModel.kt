package com.evdavik.translator.ui.translate

import androidx.databinding.Bindable
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.all.language.translator.app.free.voice.translation.BuildConfig
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.base.LiveCoroutinesViewModel
import com.evdavik.translator.data.model.CombinedResults
import com.evdavik.translator.data.model.DefinitionModel
import com.evdavik.translator.data.model.SelectedLanguages
import com.evdavik.translator.data.model.TranslateModel
import com.evdavik.translator.data.repository.DataStoreManager
import com.evdavik.translator.data.repository.DefinitionRepository
import com.evdavik.translator.data.repository.TranslateRepository
import com.evdavik.translator.extension.combineWith
import com.evdavik.translator.utils.Constants
import com.skydoves.bindables.bindingProperty
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class TranslateViewModel @Inject constructor(
    private val definitionRepository: DefinitionRepository,
    private val translateRepository: TranslateRepository,
    private val dataStoreManager: DataStoreManager
) : LiveCoroutinesViewModel() {

    val errorMessage = MutableLiveData<String>(null)

    val source = MutableLiveData<String>(null)

    val charCount = MutableLiveData<Int>()

    /**
     * The input's limit as last set by the fragment; null until it sets one.
     */
    val maxTextLimit = MutableLiveData<Int>()

    @get:Bindable
    var defaultTextLimit by bindingProperty(200)

    @get:Bindable
    var isAllowLargeAd by bindingProperty(false)

    @get:Bindable
    var reviewTime by bindingProperty(0L)

    val isTranslating = MutableLiveData<Boolean>(false)
    val isDefining = MutableLiveData<Boolean>(false)
    /**
     * A null flag counts as false, so loading shows while either request is running.
     */
    val isLoading =
        isTranslating.combineWith(isDefining) { t: Boolean?, d: Boolean? ->
            t == true || d == true
        }
    val translateResult = MutableLiveData<TranslateModel>(null)

    /**
     * The translated text of the last result, null when there is none.
     */
    val target = MutableLiveData<String>(null)

    val definitionResult = MutableLiveData<DefinitionModel>()


    val sourceLanguage = MutableLiveData<String>()
    val targetLanguage = MutableLiveData<String>()
    val selectedLanguages by lazy {
        // This emits null until both languages are known.
        sourceLanguage.combineWith(targetLanguage) { s, t ->
            if (s != null && t != null) SelectedLanguages(s, t) else null
        }
    }

    // List item view types: 8 = translation, 5 = phonetic, 4 = definition
    val resultsWithDefinition by lazy {
        // Rows are ordered with the translation first, then phonetics, then the definitions of
        // each meaning in order.
        translateResult.combineWith(definitionResult) { tm, dm ->
            val results = arrayListOf<CombinedResults>()
            if (tm != null) {
                results.add(CombinedResults(8, result = tm))
            }
            if (dm != null) {
                // Only phonetics with non-blank text get a row; a null or blank text adds nothing.
                dm.phonetics?.map { phonetic ->
                    val hasText = phonetic.text?.isNotBlank()
                    if (hasText == true) {
                        results.add(CombinedResults(5, result = phonetic))
                    }
                    hasText
                }
                dm.meanings?.forEach { meaning ->
                    val definitions = meaning.definitions
                    if (definitions != null) {
                        results.addAll(definitions.map {
                            // Each definition object is tagged in place with the model's local and
                            // its meaning's part of speech before it is wrapped.
                            it.local = dm.local
                            it.partOfSpeech = meaning.partOfSpeech
                            CombinedResults(
                                4,
                                result = it
                            )
                        })
                    }
                }
            }
            return@combineWith results
        }
    }

    init {
        // The "french" flavor defaults the target to "fr"; every other flavor defaults to "es".
        val defaultTargetLanguage = if (BuildConfig.FLAVOR == "french") "fr" else "es"
        translateRepository.translateDao.getTranslates()
        readValueInViewModelScope(
            Constants.Preference.Key.sourceLanguage,
            "en"
        ) { sourceLanguage.value = it }
        readValueInViewModelScope(
            Constants.Preference.Key.targetLanguage,
            defaultTargetLanguage
        ) { targetLanguage.value = it }
        readValueInViewModelScope(
            Constants.Preference.Key.translationTextLimit,
            200
        ) { defaultTextLimit = it }
        readValueInViewModelScope(
            Constants.Preference.Key.allowLargeAd,
            false
        ) { isAllowLargeAd = it }
        // The default next review time is one day from the first read; for example, a first run at
        // 09:00 stores 09:00 on the following day. It is used only when the key is absent.
        val now = Calendar.getInstance()
        now.add(Calendar.DAY_OF_MONTH, 1)
        readValueInViewModelScope(
            Constants.Preference.Key.nextReviewTime,
            now.timeInMillis
        ) { reviewTime = it }

    }


    fun fetchDefinition(query: String?, local: String?, onResult: (DefinitionModel?) -> Unit) {
        viewModelScope.launch {
            // The two lambdas raise and clear isDefining around the fetch. postValue lets them run
            // from any thread.
            definitionRepository.fetchDefinition(query, local,
                {
                    isDefining.postValue(true)
                },
                {
                    isDefining.postValue(false)
                }
            ).collect {
                Timber.d("$it")
                onResult(it)
            }
        }
    }

    fun detect(text: String?, shortCode: Boolean = false, callback: (String?) -> Unit) {
        viewModelScope.launch {
            translateRepository.detectLanguageID(text, shortCode) {
                Timber.d("$it")
                callback(it)
            }
        }
    }

    fun <T> readValueInViewModelScope(
        key: Preferences.Key<T>,
        initValue: T? = null,
        block: (T) -> Unit
    ) {
        viewModelScope.launch {
            dataStoreManager.readValue<T>(key) {
                // A missing value is written back with initValue instead of being passed to block,
                // so the bound field keeps its property default until a stored non-null value is
                // read.
                if (it == null) storeValueInViewModelScope(key, initValue)
                else block(it)
            }

        }
    }

    fun <T> storeValueInViewModelScope(key: Preferences.Key<T>, initValue: T?) {
        viewModelScope.launch {
            initValue?.let { dataStoreManager.storeValue(key, it) }
        }
    }

    fun <T> storeValueThenNotify(key: Preferences.Key<T>, initValue: T, block: (T) -> Unit) {
        viewModelScope.launch {
            // block runs only after the write has completed.
            dataStoreManager.storeValue(key, initValue)
            block(initValue)
        }
    }

    fun translate(
        text: String?,
        sourceLanguage: String?,
        targetLanguage: String?,
        onFailure: () -> Unit,
        onResult: (TranslateModel?) -> Unit
    ) {
        viewModelScope.launch {
            translateRepository.translate(text, sourceLanguage, targetLanguage,
                { isTranslating.postValue(true) },
                { isTranslating.postValue(false) }
            ).collect {
                Timber.d("$it")
                // onResult sees every emission, including null, before source is updated.
                onResult(it)
                // A null result for non-null text keeps the user's text as source and reports
                // failure. Otherwise source follows the result, and becomes null when both are
                // null.
                if (text != null && it == null) {
                    source.postValue(text)
                    onFailure.invoke()
                    return@collect
                }
                source.postValue(it?.source)
            }
        }
    }

    fun update(translateModel: TranslateModel) {
        viewModelScope.launch {
            translateRepository.update(translateModel)
        }
    }

    /**
     * Translates text between the selected languages. The result, or null, becomes translateResult
     * and target; a result's source text is then looked up in its source language, and the
     * definition, or null, becomes definitionResult.
     */
    fun translateWithDefinition(text: String?) {
        translate(text, sourceLanguage.value, targetLanguage.value, {
            errorMessage.postValue(dataStoreManager.context.getString(R.string.network_error))
        }) { model ->
            translateResult.postValue(model)
            target.postValue(model?.target)
            if (model == null) definitionResult.postValue(null)
            else fetchDefinition(model.source, model.sourceLanguage) { definitionResult.postValue(it) }
        }
    }

    /**
     * Marks the stored row of a translation as a favourite. The row is found by its text and
     * languages, as the cache finds it, since the model may be a copy without the row's id; a
     * translation not stored yet is inserted. The shown result takes the model, so its menu then
     * offers to clear it.
     */
    fun insertFavourite(translateModel: TranslateModel) {
        viewModelScope.launch {
            val translateDao = translateRepository.translateDao
            val stored = translateDao.getTranslation(
                translateModel.source,
                translateModel.sourceLanguage,
                translateModel.targetLanguage
            )
            if (stored != null) translateDao.setFavourite(System.currentTimeMillis(), stored.id)
            else translateDao.insertTranslation(translateModel)
            translateResult.value = translateModel
        }
    }

    /**
     * Clears the favourite flag of the stored row of a translation, found as insertFavourite finds
     * it. The shown result follows, so its menu then offers to add it again.
     */
    fun updateFavourite(source: String, target: String, sourceLanguage: String, targetLanguage: String) {
        viewModelScope.launch {
            val translateDao = translateRepository.translateDao
            translateDao.getTranslation(source, sourceLanguage, targetLanguage)?.let {
                translateDao.clearFavourite(it.id)
            }
            translateResult.value = TranslateModel(sourceLanguage, source, targetLanguage, target, false, 0L)
        }
    }

    /**
     * Swaps the selected source and target languages; onSwapped runs once both are stored.
     */
    fun swapLanguages(onSwapped: () -> Unit = {}) {
        val source = sourceLanguage.value ?: return
        val target = targetLanguage.value ?: return
        selectLanguages(target, source, onSwapped)
    }

    /**
     * Selects a translation's languages the other way round: its target language becomes the
     * source. onSwapped runs once both are stored.
     */
    fun swappedLanguage(translateModel: TranslateModel, onSwapped: () -> Unit) {
        selectLanguages(translateModel.targetLanguage, translateModel.sourceLanguage, onSwapped)
    }

    /**
     * The live values change at once, so a translation started from onStored already uses them;
     * the stored ones follow.
     */
    private fun selectLanguages(source: String, target: String, onStored: () -> Unit) {
        sourceLanguage.value = source
        targetLanguage.value = target
        storeValueThenNotify(Constants.Preference.Key.sourceLanguage, source) {
            storeValueThenNotify(Constants.Preference.Key.targetLanguage, target) { onStored() }
        }
    }
}
