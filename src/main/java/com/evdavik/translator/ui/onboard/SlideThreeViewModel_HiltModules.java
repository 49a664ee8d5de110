/*
 * Pairs two modules for SlideThreeViewModel: BindsModule goes into the view model component and
 * KeyModule into the singleton component, and neither declares a binding here.
 */
package com.evdavik.translator.ui.onboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SlideThreeViewModel.class
)
public final class SlideThreeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
