/*
 * Builds a LanguageViewModel for a language string chosen by the caller; LanguageViewModel is not
 * in the ViewModel key map and is built only here. Each create makes a new LanguageRepository over
 * the root's shared TranslateClient and LanguageDao, and passes in the shared DataStoreManager.
 */
package com.evdavik.translator

import com.evdavik.translator.data.repository.LanguageRepository
import com.evdavik.translator.ui.language.LanguageViewModel

class LanguageAssistedFactory(
        val fragmentCImpl: DaggerApp_HiltComponents_SingletonC.FragmentCImpl
) : LanguageViewModel.AssistedFactory {
    override fun create(language: String): LanguageViewModel{
        return LanguageViewModel(
                fragmentCImpl.singletonCImpl.dataStoreManagerProvider.get(),
                LanguageRepository(
                        fragmentCImpl.singletonCImpl.translateClientProvider.get(),
                        fragmentCImpl.singletonCImpl.languageDaoProvider.get()
                ),

                language
        )
    }
}
