/*
 * Each get reads a Context from its provider and hands it to NetworkModule.provideTranslateClient,
 * whose parameter asks for the application context. A null result throws rather than reaching
 * consumers. Nothing is cached here, so each get builds a new client.
 */
package com.evdavik.translator.di;

import android.content.Context;

import com.evdavik.translator.data.repository.TranslateClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class NetworkModule_ProvideTranslateClientFactory implements Factory<TranslateClient> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideTranslateClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TranslateClient get() {
    return provideTranslateClient(contextProvider.get());
  }

  public static TranslateClient provideTranslateClient(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTranslateClient(context));
  }
}
