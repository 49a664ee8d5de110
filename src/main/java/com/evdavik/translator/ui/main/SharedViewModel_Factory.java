/*
 * Dagger factory type for the shared view model, implementing the raw Factory interface.
 */
package com.evdavik.translator.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SharedViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
