/*
 * Produces a NotificationDao from the AppDatabase its provider returns, delegating to
 * PersistenceModule. get holds no reference, so whether the database is shared is up to the
 * provider passed in.
 */
package com.evdavik.translator.di;

import com.evdavik.translator.data.presistence.NotificationDao;
import com.evdavik.translator.data.presistence.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PersistenceModule_ProvideNotificationDaoFactory implements Factory<NotificationDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideNotificationDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationDao get() {
    return provideNotificationDao(appDatabaseProvider.get());
  }

  public static NotificationDao provideNotificationDao(AppDatabase appDatabase) {
    // A null result from the module surfaces as a NullPointerException here, not as a null dao.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideNotificationDao(appDatabase));
  }
}
