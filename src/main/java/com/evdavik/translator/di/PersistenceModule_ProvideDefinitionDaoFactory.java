/*
 * Obtains a DefinitionDao from the AppDatabase its provider returns, delegating to
 * PersistenceModule. get stores nothing, so any reuse of the database depends on the provider
 * passed in.
 */
package com.evdavik.translator.di;

import com.evdavik.translator.data.presistence.DefinitionDao;
import com.evdavik.translator.data.presistence.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PersistenceModule_ProvideDefinitionDaoFactory implements Factory<DefinitionDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideDefinitionDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DefinitionDao get() {
    return provideDefinitionDao(appDatabaseProvider.get());
  }

  public static DefinitionDao provideDefinitionDao(AppDatabase appDatabase) {
    // Throws a NullPointerException when the module yields null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideDefinitionDao(appDatabase));
  }
}
