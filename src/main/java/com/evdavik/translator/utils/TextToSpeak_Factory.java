package com.evdavik.translator.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TextToSpeak_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
