package com.evdavik.translator.data.repository;

import com.evdavik.translator.data.presistence.TranslateDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TranslateRepository_Factory implements Factory<TranslateRepository> {
  private final Provider<TranslateClient> translateClientProvider;

  private final Provider<TranslateDao> translateDaoProvider;

  public TranslateRepository_Factory(Provider<TranslateClient> translateClientProvider, Provider<TranslateDao> translateDaoProvider) {
    this.translateClientProvider = translateClientProvider;
    this.translateDaoProvider = translateDaoProvider;
  }

  @Override
  public TranslateRepository get() {
    return newInstance(translateClientProvider.get(), translateDaoProvider.get());
  }

  public static TranslateRepository newInstance(TranslateClient translateClient, TranslateDao translateDao) {
    return new TranslateRepository(translateClient, translateDao);
  }
}
