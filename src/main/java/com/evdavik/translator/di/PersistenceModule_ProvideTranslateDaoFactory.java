/*
 * Gives out a TranslateDao that PersistenceModule draws from the AppDatabase the provider returns.
 * get caches nothing and asks the provider on every call.
 */
package com.evdavik.translator.di;

import com.evdavik.translator.data.presistence.TranslateDao;
import com.evdavik.translator.data.presistence.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PersistenceModule_ProvideTranslateDaoFactory implements Factory<TranslateDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideTranslateDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TranslateDao get() {
    return provideTranslateDao(appDatabaseProvider.get());
  }

  public static TranslateDao provideTranslateDao(AppDatabase appDatabase) {
    // Throws a NullPointerException when the module returns null, so callers always get a dao.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideTranslateDao(appDatabase));
  }
}
