package com.evdavik.translator.data.presistence;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TypeConverter_Factory implements Factory<TypeConverter> {
  @Override
  public TypeConverter get() {
    throw null;
  }
}
