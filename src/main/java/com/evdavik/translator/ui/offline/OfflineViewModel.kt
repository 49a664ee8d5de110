/*
 * Builds the sectioned list for the offline screen by merging every ML Kit translate language code
 * with the downloaded-model codes held in repository.languages. init asks translateClient to load
 * the downloaded models and posts the full code list. combinedResults is then recomputed whenever
 * either LiveData changes. Each entry is a CombinedResults with an int type: 3 for a section
 * header, 2 for the last downloaded row, and 1 for the other rows.
 */
package com.evdavik.translator.ui.offline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evdavik.translator.base.LiveCoroutinesViewModel
import com.evdavik.translator.data.model.AvailableLanguage
import com.evdavik.translator.data.model.CombinedResults
import com.evdavik.translator.data.repository.LanguageRepository
import com.evdavik.translator.extension.combineWith
import com.google.mlkit.nl.translate.TranslateLanguage
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class OfflineViewModel @Inject constructor(val repository: LanguageRepository
) : LiveCoroutinesViewModel() {
    /**
     * This is the repository's own LiveData instance, so any change the repository posts reaches
     * combinedResults.
     */
    private val downloadedLanguages: MutableLiveData<List<String>> = repository.languages
    private val allLanguages: MutableLiveData<List<String>> = MutableLiveData()

    init {
        repository.translateClient.loadDownloadedModels()
        val languages: List<String> = TranslateLanguage.getAllLanguages()
        // postValue delivers the value later on the main thread, so allLanguages stays empty until
        // then.
        allLanguages.postValue(languages)
    }

    fun updateLanguage(languageCode: String) {
        // Runs in viewModelScope, so the update is cancelled if the view model is cleared.
        viewModelScope.launch {
            repository.updateLastUsed(languageCode)
        }
    }

    /**
     * The merged LiveData is created on first access, not when the view model is constructed.
     */
    val combinedResults by lazy {
        allLanguages.combineWith(downloadedLanguages) { all, downloaded ->
            val selectorItems = mutableListOf<CombinedResults>()

            downloaded?.forEachIndexed { index, s ->
                if (index == 0){
                    selectorItems.add(CombinedResults(3, "Downloaded languages"))
                    // For downloaded = ["en"] the output is a header (3) then en as 2; for
                    // ["en","fr","de"] it is a header, then en 1, fr 1, de 2.
                    val last = if (downloaded.size == 1) 2 else 1
                    selectorItems.add(CombinedResults(last, AvailableLanguage(Locale(s).displayName, s, isOfflineSupported = true, isAvailable = true, isChecked = false)))
                }else if (index == downloaded.size - 1){
                    selectorItems.add(CombinedResults(2, AvailableLanguage(Locale(s).displayName, s, isOfflineSupported = true, isAvailable = true, isChecked = false)))
                }else{
                    selectorItems.add(CombinedResults(1, AvailableLanguage(Locale(s).displayName, s, isOfflineSupported = true, isAvailable = true, isChecked = false)))
                }
            }
            // Every language is listed again here as type 1, including downloaded ones, which
            // carry isAvailable = true; a null downloaded list makes every row unavailable.
            all?.forEachIndexed { index, s ->
                if (index == 0){
                    selectorItems.add(CombinedResults(3, "All available languages"))
                    selectorItems.add(CombinedResults(1, AvailableLanguage(Locale(s).displayName, s, isOfflineSupported = true, isAvailable = downloaded?.contains(s) ?: false, isChecked = false)))
                }else{
                    selectorItems.add(CombinedResults(1, AvailableLanguage(Locale(s).displayName, s, isOfflineSupported = true, isAvailable = downloaded?.contains(s) ?: false, isChecked = false)))
                }
            }
            // A null list from either source just leaves its section out, header included.
            selectorItems
        }
    }
}
