package com.evdavik.translator.ui.language

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.evdavik.translator.base.LiveCoroutinesViewModel
import com.evdavik.translator.data.model.AvailableLanguage
import com.evdavik.translator.data.model.CombinedResults
import com.evdavik.translator.data.model.SelectedLanguages
import com.evdavik.translator.data.repository.DataStoreManager
import com.evdavik.translator.data.repository.LanguageRepository
import com.evdavik.translator.extension.combineLiveData
import com.evdavik.translator.extension.combineWith
import com.evdavik.translator.utils.Constants
import com.google.mlkit.nl.translate.TranslateLanguage
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Requires a [AssistedFactory] to support the [AssistedInject] constructor.
 *
 * @property dataStoreManager provide data store management function
 */
class LanguageViewModel @AssistedInject constructor(
    private val dataStoreManager: DataStoreManager,
    val languageRepository: LanguageRepository,
    @Assisted private val key: String
) : LiveCoroutinesViewModel() {

    /** Propagating online languages entities */
    val onlineLanguageList by lazy { languageRepository.languageDao.getOnlineLanguages().asLiveData() }

    /** Propagating recent languages entities */
    val recentLanguageList by lazy { languageRepository.languageDao.getRecentLanguages().asLiveData() }

    /** Provide available languages */
    val availableLanguages = languageRepository.languages

    /** Load language models */
    init {
        // Property initializers and init blocks run in declaration order. This call happens after
        // availableLanguages is assigned and before allLanguages is built.
        languageRepository.translateClient.loadDownloadedModels()
    }

    /** Get all languages from ML kit translate */
    val allLanguages = MutableLiveData<List<String>>().apply {
        // The value is set synchronously, so allLanguages already holds the full code list before
        // any observer attaches.
        val languages = TranslateLanguage.getAllLanguages()
        value = languages
    }

    /** Propagate source language */
    private val sourceLanguage = MutableLiveData<String>()

    /** Propagate target language */
    private val targetLanguage = MutableLiveData<String>()

    /** Keep track of selected source and target languages */
    val selectedLanguages by lazy {
        sourceLanguage.combineWith(
            targetLanguage
        ) { source, target ->
            if (source != null && target != null) {
                // A pair is emitted only once both values are present. One language arriving alone
                // still yields null.
                SelectedLanguages(source, target)
            } else {
                null
            }
        }
    }

    /**
     * Combine multiple live data sources with [combineLiveData] extension
     * [onlineLanguageList] and [recentLanguageList] gives entity models
     * [allLanguages] creates all language list with language code only
     * [availableLanguages] gives available language codes from the repository
     * and [selectedLanguages] gives stored source and target languages as a [SelectedLanguages] model
     *
     * This combination will generate [List] of [CombinedResults] and will propagate to [combinedResults]
     * */
    val combinedResults by lazy {
        // Any change in any of the five sources rebuilds the whole list from scratch. Rows are
        // always ordered: optional auto entry, then the recent section, then the all-languages
        // section.
        combineLiveData(
            onlineLanguageList,
            recentLanguageList,
            allLanguages,
            availableLanguages,
            selectedLanguages
        ) { onlineList, recentList, allLanguagesList, availableLang, langList ->
            val selectedLanguage = if (key == "lng_source") {
                langList?.source
            } else {
                langList?.target
            }

            val combined = mutableListOf<CombinedResults>()

            // The "auto" entry is only offered to the source picker. It also needs a non-empty
            // online list, so no list is built from recent items alone with an orphan auto row at
            // the top.
            if (key == "lng_source" && !onlineList.isNullOrEmpty()) {
                combined.add(
                    CombinedResults(
                        type = 0,
                        result = AvailableLanguage(
                            name = "AUTO DETECT",
                            code = "auto",
                            isOfflineSupported = false,
                            isAvailable = false,
                            isChecked = selectedLanguage == "auto"
                        )
                    )
                )
            }

            recentList?.forEachIndexed { index, languageModel ->
                when (index) {
                    0 -> {
                        // Add header
                        combined.add(CombinedResults(3, "Recent languages"))

                        // Add first item
                        combined.add(
                            CombinedResults(
                                type = if (recentList.size == 1) 2 else 1,
                                result = AvailableLanguage(
                                    name = Locale(languageModel.code).displayName,
                                    code = languageModel.code,
                                    isOfflineSupported = allLanguagesList?.contains(languageModel.code)
                                        ?: false,
                                    isAvailable = availableLang?.contains(languageModel.code)
                                        ?: false,
                                    isChecked = selectedLanguage == languageModel.code
                                )
                            )
                        )
                    }

                    // With a single recent language index 0 is also the last index, but the first
                    // branch wins, so this branch is reached only when there are two or more
                    // recent items.
                    recentList.size - 1 -> {
                        // Add last item
                        Timber.d("add last item")
                        combined.add(
                            CombinedResults(
                                type = 2,
                                result = AvailableLanguage(
                                    name = Locale(languageModel.code).displayName,
                                    code = languageModel.code,
                                    isOfflineSupported = allLanguagesList?.contains(languageModel.code)
                                        ?: false,
                                    isAvailable = availableLang?.contains(languageModel.code)
                                        ?: false,
                                    isChecked = selectedLanguage == languageModel.code
                                )
                            )
                        )
                    }

                    else -> {
                        // Add all items between
                        combined.add(
                            CombinedResults(
                                type = 1,
                                result = AvailableLanguage(
                                    name = Locale(languageModel.code).displayName,
                                    code = languageModel.code,
                                    isOfflineSupported = (allLanguagesList?.contains(languageModel.code)
                                        ?: false),
                                    isAvailable = (availableLang?.contains(languageModel.code) ?: false),
                                    isChecked = selectedLanguage == languageModel.code
                                )
                            )
                        )
                    }
                }
            }

            onlineList?.forEachIndexed { index, languageModel ->
                if (index == 0) {
                    // Headers use 3 and carry a title instead of a language. Every online row uses
                    // 1, including the last, so only the recent section ends with a 2.
                    combined.add(CombinedResults(3, "All languages"))

                    combined.add(
                        CombinedResults(
                            type = 1,
                            result = AvailableLanguage(
                                name = Locale(languageModel.code).displayName,
                                code = languageModel.code,
                                isOfflineSupported = allLanguagesList?.contains(languageModel.code) ?: false,
                                isAvailable = (availableLang?.contains(languageModel.code) ?: false),
                                isChecked = selectedLanguage == languageModel.code
                            )
                        )
                    )
                } else {
                    combined.add(
                        CombinedResults(
                            type = 1,
                            result = AvailableLanguage(
                                name = Locale(languageModel.code).displayName,
                                code = languageModel.code,
                                isOfflineSupported = allLanguagesList?.contains(languageModel.code) ?: false,
                                isAvailable = (availableLang?.contains(languageModel.code) ?: false),
                                isChecked = selectedLanguage == languageModel.code
                            )
                        )
                    )
                }

            }
            // When both lists are null or empty this is an empty list. It is never null.
            combined
        }
    }

    /**
     * Read datastore values to [sourceLanguage] and [targetLanguage] MutableLiveData when view model init,
     * missing values are stored with their defaults
     * */
    init {
        // Source defaults to "en" and target to "es" when nothing has been stored yet.
        readValueInViewModelScope(
            key = Constants.Preference.Key.sourceLanguage,
            defaultValue = "en"
        ) {
            sourceLanguage.value = it
        }

        readValueInViewModelScope(
            key = Constants.Preference.Key.targetLanguage,
            defaultValue = "es"
        ) {
            targetLanguage.value = it
        }
    }

    /**
     * Insert online language list through the repository in view model scope
     *
     * @param onComplete is passed to the repository
     * */
    fun insertOnlineLanguageList(
        onComplete: () -> Unit
    ) {
        viewModelScope.launch {
            // Whether and when onComplete runs is decided by the repository. It is not called if
            // viewModelScope is cancelled first.
            languageRepository.insertOnlineLanguageList(onComplete)
        }
    }

    /**
     * This function is used to update entity list in view model scope
     * @param language this can be source or target
     * */
    fun updateLanguage(language: String) {
        viewModelScope.launch {
            languageRepository.updateLastUsed(language)
        }
    }

    /**
     * Read datastore value in view model scope from [dataStoreManager], when no value is stored
     * [defaultValue] is stored instead, otherwise [block] receives the read value
     *
     * @param T is generic object of key
     * @param key create from [dataStoreManager] accepted key
     * @param defaultValue value stored when [key] has no value
     * @param block calling function will return
     */
    private fun <T : Any> readValueInViewModelScope(
        key: Preferences.Key<T>,
        defaultValue: T,
        block: (T) -> Unit
    ) {
        viewModelScope.launch {
            dataStoreManager.readValue(key) {
                // A missing value is only written back with the default; block is not called with
                // it here. The source or target stays unset until a stored value is read.
                if (it == null) {
                    viewModelScope.launch {
                        dataStoreManager.storeValue(key, defaultValue)
                    }
                } else {
                    block(it)
                }
            }
        }
    }

    /**
     * Store preference data store values in view model scope
     *
     * @param T generic object
     * */
    fun <T : Any> storeValueInViewModelScope(key: Preferences.Key<T>, value: T, onComplete: () -> Unit) {
        viewModelScope.launch {
            dataStoreManager.storeValue(key, value)
            // This runs only after storeValue returns and only while viewModelScope is active, so
            // clearing the ViewModel first means the callback never fires.
            onComplete.invoke()
        }
    }

    /**
     * It is necessary to have this if you want to use the [AssistedInject] annotation in the ViewModel constructor
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(key: String): LanguageViewModel
    }

    /**
     * A ModelFactory class is necessary because we have the class VM which has a constructor that will accept the
     * [assistedKey] which will be known at runtime
     *
     * @param assistedKey provide key
     * @return VM which will be the ViewModel with a specific constructor call.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(
            factory: AssistedFactory,
            assistedKey: String
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // modelClass is ignored and the cast is unchecked. Requesting any other class
                // yields a LanguageViewModel that fails only where the caller uses it.
                override fun <T : ViewModel> create(
                    modelClass: Class<T>
                ): T = factory.create(assistedKey) as T
            }
    }
}
