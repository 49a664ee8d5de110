/*
 * Holds two Hilt modules for the shared view model: BindsModule is installed in the
 * ViewModelComponent, and KeyModule in the ActivityRetainedComponent.
 */
package com.evdavik.translator.ui.main;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SharedViewModel.class
)
public final class SharedViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
