/*
 * Dagger factory for TextToSpeak. get reads a Context from the stored provider and constructs a
 * new TextToSpeak, create wraps a provider, and newInstance builds from a given Context.
 */
package com.evdavik.translator.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TextToSpeak_Factory implements Factory<TextToSpeak> {
  private final Provider<Context> contextProvider;

  public TextToSpeak_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TextToSpeak get() {
    // Each call reads the provider anew and returns a distinct TextToSpeak instance.
    return newInstance(contextProvider.get());
  }

  public static TextToSpeak_Factory create(Provider<Context> contextProvider) {
    return new TextToSpeak_Factory(contextProvider);
  }

  public static TextToSpeak newInstance(Context context) {
    return new TextToSpeak(context);
  }
}
