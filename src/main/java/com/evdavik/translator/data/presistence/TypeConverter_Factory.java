/*
 * Supplies TypeConverter objects for dependency injection: get() fetches a Moshi from the provider
 * on each call and passes it to newInstance, which builds a new TypeConverter every time.
 */
package com.evdavik.translator.data.presistence;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TypeConverter_Factory implements Factory<TypeConverter> {
  private final Provider<Moshi> moshiProvider;

  public TypeConverter_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public TypeConverter get() {
    return newInstance(moshiProvider.get());
  }

  public static TypeConverter newInstance(Moshi moshi) {
    return new TypeConverter(moshi);
  }
}
