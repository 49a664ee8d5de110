/*
 * Factory whose get returns the shared view model's fully qualified class name as a String key.
 */
package com.evdavik.translator.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return "com.evdavik.translator.ui.main.SharedViewModel";
  }

  public static final class InstanceHolder {
  }
}
