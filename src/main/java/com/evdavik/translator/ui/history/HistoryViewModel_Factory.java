/*
 * Dagger factory type for the history view model, implementing the raw Factory interface.
 */
package com.evdavik.translator.ui.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HistoryViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
