/*
 * Returns the fully qualified OfflineViewModel class name as a string, used as the key that names
 * that view model.
 */
package com.evdavik.translator.ui.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class OfflineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return "com.evdavik.translator.ui.offline.OfflineViewModel";
  }

  public static final class InstanceHolder {
  }
}
