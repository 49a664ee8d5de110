/*
 * Builds a Moshi with KotlinJsonAdapterFactory, which handles Kotlin classes through reflection.
 * The factory has no state, so create hands back one shared instance.
 */
package com.evdavik.translator.di;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PersistenceModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static PersistenceModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
  }

  /**
   * The nested holder defers creating that instance until create first touches it.
   */
  public static final class InstanceHolder {
    private static final PersistenceModule_ProvideMoshiFactory INSTANCE = new PersistenceModule_ProvideMoshiFactory();
  }
}
