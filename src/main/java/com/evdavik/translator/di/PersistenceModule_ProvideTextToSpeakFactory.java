/*
 * Builds a TextToSpeak on the Context its provider returns.
 */
package com.evdavik.translator.di;

import android.content.Context;

import com.evdavik.translator.utils.TextToSpeak;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PersistenceModule_ProvideTextToSpeakFactory implements Factory<TextToSpeak> {
  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideTextToSpeakFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TextToSpeak get() {
    // Each call constructs a new TextToSpeak, and get keeps no reference to it.
    return provideTextToSpeak(contextProvider.get());
  }

  /**
   * The one engine wrapper of the app, built on the application context.
   */
  public static TextToSpeak provideTextToSpeak(Context context) {
    // Unlike the other providers, no null check is needed here, since a constructor cannot yield
    // null.
    return new TextToSpeak(context);
  }
}
