/*
 * Holds the onboarding language choice and works out whether both chosen languages can be
 * translated offline. Two selection positions, the stored language list and ML Kit's supported
 * codes feed one combined LiveData. Each recomputation with all four present resolves the
 * positions to codes, publishes the pair for data binding, saves both codes to the datastore and
 * reports offline support.
 */
package com.evdavik.translator.ui.onboard

import androidx.databinding.Bindable
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.all.language.translator.app.free.voice.translation.BuildConfig
import com.evdavik.translator.base.LiveCoroutinesViewModel
import com.evdavik.translator.data.repository.DataStoreManager
import com.evdavik.translator.data.repository.LanguageRepository
import com.evdavik.translator.extension.combineTuple
import com.evdavik.translator.utils.Constants
import com.google.mlkit.nl.translate.TranslateLanguage
import com.skydoves.bindables.bindingProperty
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class SlideThreeViewModel @Inject constructor(
    private val languageRepository: LanguageRepository,
    private val dataStoreManager: DataStoreManager
) : LiveCoroutinesViewModel() {

    /**
     * Selections index onlineLanguageList in the combine below, so the start value 22 needs at
     * least 23 entries.
     */
    val sourceSelection = MutableLiveData<Int>(22)
    val targetSelection = MutableLiveData<Int>()

    val onlineLanguageList by lazy {
        languageRepository.languageDao.getAll().asLiveData()
    }
    private val allLanguages = MutableLiveData<List<String>>()
    val isOfflineSupported: LiveData<Boolean>

    @get:Bindable
    var languages : Pair<String, String>? by bindingProperty(null)

    init {
        // default target language position per flavor
        when {
            BuildConfig.flavorType == "french" -> targetSelection.value = 27
            BuildConfig.flavorType == "chinese" -> targetSelection.value = 15
            BuildConfig.flavorType == "japanese" -> targetSelection.value = 47
            BuildConfig.flavorType == "tagalog" -> targetSelection.value = 25
            else -> targetSelection.value = 90
        }

        languageRepository.translateClient.loadDownloadedModels()
        val all = TranslateLanguage.getAllLanguages()
        // postValue delivers later on the main thread, so allLanguages stays null at first and any
        // recomputation before then yields false.
        allLanguages.postValue(all)
        isOfflineSupported = combineTuple(
            sourceSelection,
            targetSelection,
            onlineLanguageList,
            allLanguages
        ) { sp, tp, languages, offlineLanguages ->
            Timber.d("sp: $sp, tp: $tp")
            var isSupported = false
            // Any missing input yields false. For example, sp 22 and tp 90 look up entries 22 and
            // 90, and the pair is supported only if both codes appear in offlineLanguages.
            if (sp != null && tp != null && languages != null && offlineLanguages != null) {
                val sourceCode = languages[sp].code
                val targetCode = languages[tp].code
                this.languages = Pair(sourceCode, targetCode)

                // store values to the datastore
                storeValueInViewModelScope(Constants.Preference.Key.sourceLanguage, sourceCode)
                storeValueInViewModelScope(Constants.Preference.Key.targetLanguage, targetCode)

                isSupported = offlineLanguages.containsAll(listOf(sourceCode, targetCode))
            }

            return@combineTuple isSupported
        }
    }

    /** Downloads the on-device models of both chosen languages. */
    fun downloadModel(source: String, target: String) {
        languageRepository.downloadModel(source)
        languageRepository.downloadModel(target)
    }

    /**
     * The write runs in viewModelScope, so the caller never waits for it and it is cancelled when
     * the view model is cleared.
     */
    private fun <T> storeValueInViewModelScope(key: Preferences.Key<T>, value: T) {
        viewModelScope.launch {
            dataStoreManager.storeValue(key, value)
        }
    }
}
