/*
 * Returns the fully qualified SlideOneViewModel class name as a string, used as the key that names
 * that view model.
 */
package com.evdavik.translator.ui.onboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SlideOneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return "com.evdavik.translator.ui.onboard.SlideOneViewModel";
  }

  public static final class InstanceHolder {
  }
}
