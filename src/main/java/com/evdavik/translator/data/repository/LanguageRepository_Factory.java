package com.evdavik.translator.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Raw Dagger Factory, so get() returns Object and callers must cast.
 */
@DaggerGenerated
public final class LanguageRepository_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
