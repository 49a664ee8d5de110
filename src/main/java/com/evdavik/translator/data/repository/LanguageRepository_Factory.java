package com.evdavik.translator.data.repository;

import com.evdavik.translator.data.presistence.LanguageDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LanguageRepository_Factory implements Factory<LanguageRepository> {
  private final Provider<TranslateClient> translateClientProvider;

  private final Provider<LanguageDao> languageDaoProvider;

  public LanguageRepository_Factory(Provider<TranslateClient> translateClientProvider, Provider<LanguageDao> languageDaoProvider) {
    this.translateClientProvider = translateClientProvider;
    this.languageDaoProvider = languageDaoProvider;
  }

  @Override
  public LanguageRepository get() {
    return newInstance(translateClientProvider.get(), languageDaoProvider.get());
  }

  public static LanguageRepository newInstance(TranslateClient translateClient, LanguageDao languageDao) {
    return new LanguageRepository(translateClient, languageDao);
  }
}
