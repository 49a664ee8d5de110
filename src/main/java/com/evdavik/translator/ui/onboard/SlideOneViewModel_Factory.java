package com.evdavik.translator.ui.onboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * get() throws NullPointerException, because throwing null does. It never builds a view model.
 */
@DaggerGenerated
public final class SlideOneViewModel_Factory implements Factory {
  // Not meant to be called; always throws.
  @Override
  public Object get() {
    throw null;
  }
}
