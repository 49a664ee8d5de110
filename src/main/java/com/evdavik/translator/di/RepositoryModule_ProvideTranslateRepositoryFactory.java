/*
 * Each get asks both providers anew and passes the client and DAO to RepositoryModule's builder. A
 * null from the module throws instead of being injected. The static method lets a caller that
 * already holds both values skip the providers.
 */
package com.evdavik.translator.di;

import com.evdavik.translator.data.repository.TranslateRepository;
import com.evdavik.translator.data.repository.TranslateClient;
import com.evdavik.translator.data.presistence.TranslateDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideTranslateRepositoryFactory implements Factory<TranslateRepository> {
  /**
   * Reads the same TranslateClient binding that the language repository factory reads.
   */
  private final Provider<TranslateClient> translateClientProvider;

  private final Provider<TranslateDao> translateDaoProvider;

  public RepositoryModule_ProvideTranslateRepositoryFactory(Provider<TranslateClient> translateClientProvider,
      Provider<TranslateDao> translateDaoProvider) {
    this.translateClientProvider = translateClientProvider;
    this.translateDaoProvider = translateDaoProvider;
  }

  @Override
  public TranslateRepository get() {
    return provideTranslateRepository(translateClientProvider.get(), translateDaoProvider.get());
  }

  /**
   * Every call constructs a new repository; no instance is kept in this class.
   */
  public static TranslateRepository provideTranslateRepository(TranslateClient translateClient, TranslateDao translateDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTranslateRepository(translateClient, translateDao));
  }
}
