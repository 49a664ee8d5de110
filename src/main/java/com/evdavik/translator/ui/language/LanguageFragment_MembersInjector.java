/*
 * Fills the language fragment's adsManager and languageViewModelFactory fields from two providers
 * when Dagger injects its members.
 */
package com.evdavik.translator.ui.language;

import com.evdavik.translator.utils.AdsManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

@DaggerGenerated
public final class LanguageFragment_MembersInjector implements MembersInjector<LanguageFragment> {
  private final Provider<AdsManager> adsManagerProvider;
  /**
   * Provides the assisted factory whose create takes a String, so the fragment can build its view
   * model with a runtime argument.
   */
  private final Provider<LanguageViewModel.AssistedFactory> languageViewModelFactoryProvider;

  public LanguageFragment_MembersInjector(Provider<AdsManager> adsManagerProvider, Provider<LanguageViewModel.AssistedFactory> languageViewModelFactoryProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.languageViewModelFactoryProvider = languageViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(LanguageFragment instance) {
    instance.adsManager = adsManagerProvider.get();
    // Each field is read from its provider on every injection. Sharing of instances depends on
    // each binding's scope.
    instance.languageViewModelFactory = languageViewModelFactoryProvider.get();
  }
}
