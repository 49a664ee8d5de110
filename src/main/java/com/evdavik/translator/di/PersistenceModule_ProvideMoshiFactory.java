package com.evdavik.translator.di;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PersistenceModule_ProvideMoshiFactory implements Factory {
  @Override
  public Object get() {
    // Each call builds a new Moshi. Nothing is cached, so every caller gets a separate instance.
    Moshi.Builder builder = new Moshi.Builder();
    KotlinJsonAdapterFactory factory = new KotlinJsonAdapterFactory();
    builder.a.add(factory);
    return new Moshi(builder);
  }

  public static final class InstanceHolder {
  }
}
