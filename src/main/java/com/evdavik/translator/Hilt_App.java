/*
 * Base application class that lazily builds the singleton dependency component and injects the App
 * subclass during onCreate. componentManager wraps a supplier that creates
 * DaggerApp_HiltComponents_SingletonC around an ApplicationContextModule holding this application.
 * onCreate casts the component to App_GeneratedInjector, so the runtime class must be App.
 */
package com.evdavik.translator;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.Preconditions;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          DaggerApp_HiltComponents_SingletonC.Builder builder = new DaggerApp_HiltComponents_SingletonC.Builder();
          // The assignment inside the argument both stores the module on the builder and passes it
          // to the check, which rejects a null module.
          Preconditions.checkBuilderRequirement(
              builder.applicationContextModule = new ApplicationContextModule(Hilt_App.this),
              ApplicationContextModule.class);
          return new DaggerApp_HiltComponents_SingletonC(builder.applicationContextModule);
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * Subclasses must call super.onCreate(), or App's fields are never injected.
   */
  @CallSuper
  @Override
  public void onCreate() {
    ((App_GeneratedInjector) generatedComponent()).injectApp((App) this);
    // Injection happens first, so App's fields are already set before Application.onCreate runs.
    super.onCreate();
  }
}
