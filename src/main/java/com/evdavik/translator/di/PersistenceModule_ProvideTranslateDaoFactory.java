package com.evdavik.translator.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PersistenceModule_ProvideTranslateDaoFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
