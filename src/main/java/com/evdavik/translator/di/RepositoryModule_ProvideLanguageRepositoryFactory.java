/*
 * Builds a LanguageRepository from the TranslateClient and LanguageDao that its providers give at
 * the moment get is called. It delegates to RepositoryModule and throws if that returns null. The
 * static method serves callers that already hold both values.
 */
package com.evdavik.translator.di;

import com.evdavik.translator.data.repository.LanguageRepository;
import com.evdavik.translator.data.repository.TranslateClient;
import com.evdavik.translator.data.presistence.LanguageDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideLanguageRepositoryFactory implements Factory<LanguageRepository> {
  /**
   * Reads the same TranslateClient binding that the translate repository factory reads.
   */
  private final Provider<TranslateClient> translateClientProvider;

  private final Provider<LanguageDao> languageDaoProvider;

  public RepositoryModule_ProvideLanguageRepositoryFactory(Provider<TranslateClient> translateClientProvider,
      Provider<LanguageDao> languageDaoProvider) {
    this.translateClientProvider = translateClientProvider;
    this.languageDaoProvider = languageDaoProvider;
  }

  @Override
  public LanguageRepository get() {
    return provideLanguageRepository(translateClientProvider.get(), languageDaoProvider.get());
  }

  /**
   * Every call constructs a new repository; nothing is kept here.
   */
  public static LanguageRepository provideLanguageRepository(TranslateClient translateClient, LanguageDao languageDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLanguageRepository(translateClient, languageDao));
  }
}
