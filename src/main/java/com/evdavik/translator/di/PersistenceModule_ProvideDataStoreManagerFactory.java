/*
 * Creates a DataStoreManager from a Context through PersistenceModule, fetching the context from
 * its provider on every get call. The factory holds nothing but that provider.
 */
package com.evdavik.translator.di;

import android.content.Context;

import com.evdavik.translator.data.repository.DataStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PersistenceModule_ProvideDataStoreManagerFactory implements Factory<DataStoreManager> {
  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideDataStoreManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreManager get() {
    return provideDataStoreManager(contextProvider.get());
  }

  public static DataStoreManager provideDataStoreManager(Context context) {
    // A null return from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideDataStoreManager(context));
  }
}
