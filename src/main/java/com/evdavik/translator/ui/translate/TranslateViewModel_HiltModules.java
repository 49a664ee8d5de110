/*
 * Groups two Dagger modules tied to TranslateViewModel. One is installed in the view-model
 * component and the other in the activity-retained component.
 */
package com.evdavik.translator.ui.translate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TranslateViewModel.class
)
public final class TranslateViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * The activity-retained component outlives configuration changes such as rotation.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
