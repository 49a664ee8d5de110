/*
 * Hands out a LanguageDao taken from the AppDatabase the provider returns, by way of
 * PersistenceModule. Nothing is cached here, so every get call asks the provider again.
 */
package com.evdavik.translator.di;

import com.evdavik.translator.data.presistence.LanguageDao;
import com.evdavik.translator.data.presistence.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PersistenceModule_ProvideLanguageDaoFactory implements Factory<LanguageDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideLanguageDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LanguageDao get() {
    return provideLanguageDao(appDatabaseProvider.get());
  }

  public static LanguageDao provideLanguageDao(AppDatabase appDatabase) {
    // If the module yields null, a NullPointerException is thrown rather than returning null.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideLanguageDao(appDatabase));
  }
}
