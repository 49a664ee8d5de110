/*
 * Dagger factory whose get returns TranslateViewModel's fully qualified class name as a plain
 * string.
 */
package com.evdavik.translator.ui.translate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TranslateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    // This literal does not follow a rename or move of the class.
    return "com.evdavik.translator.ui.translate.TranslateViewModel";
  }

  public static final class InstanceHolder {
  }
}
