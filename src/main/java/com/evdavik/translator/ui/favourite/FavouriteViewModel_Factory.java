/*
 * Implements Dagger's Factory interface for the FavouriteViewModel binding in this package.
 */
package com.evdavik.translator.ui.favourite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FavouriteViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
