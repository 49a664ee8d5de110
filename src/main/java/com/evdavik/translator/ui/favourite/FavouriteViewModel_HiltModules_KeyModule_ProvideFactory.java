/*
 * Dagger factory whose get returns FavouriteViewModel's fully qualified class name as a string
 * key.
 */
package com.evdavik.translator.ui.favourite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FavouriteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return "com.evdavik.translator.ui.favourite.FavouriteViewModel";
  }

  public static final class InstanceHolder {
  }
}
