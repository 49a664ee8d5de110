package com.evdavik.translator.data.repository;

import android.content.Context;
import com.google.cloud.translate.Translate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TranslateClient_Factory implements Factory<TranslateClient> {
  private final Provider<Context> contextProvider;

  private final Provider<Translate> translateServiceProvider;

  public TranslateClient_Factory(Provider<Context> contextProvider, Provider<Translate> translateServiceProvider) {
    this.contextProvider = contextProvider;
    this.translateServiceProvider = translateServiceProvider;
  }

  @Override
  public TranslateClient get() {
    return newInstance(contextProvider.get(), translateServiceProvider.get());
  }

  public static TranslateClient newInstance(Context context, Translate translateService) {
    return new TranslateClient(context, translateService);
  }
}
