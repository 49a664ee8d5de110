/*
 * Factory whose get returns the history view model's fully qualified class name as a String key.
 */
package com.evdavik.translator.ui.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return "com.evdavik.translator.ui.history.HistoryViewModel";
  }

  public static final class InstanceHolder {
  }
}
