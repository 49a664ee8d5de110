/*
 * Dagger implementation of LanguageViewModel.AssistedFactory, whose create method takes a single
 * String.
 */
package com.evdavik.translator.ui.language;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LanguageViewModel_AssistedFactory_Impl implements LanguageViewModel.AssistedFactory {
  @Override
  public LanguageViewModel create(String str) {
    throw null;
  }
}
