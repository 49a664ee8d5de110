package com.evdavik.translator.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ViewModelComponent_ProvideLanguageRepositoryFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
