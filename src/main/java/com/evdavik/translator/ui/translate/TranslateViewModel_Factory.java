/*
 * Dagger factory type for TranslateViewModel, declared against the raw Factory interface.
 */
package com.evdavik.translator.ui.translate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TranslateViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
