/*
 * Base for the Firebase messaging service that connects it to a Hilt service component. The
 * component manager is created lazily under a lock. onCreate casts the component to the service's
 * entry point and injects the service once, before the Firebase base class runs its own setup.
 */
package com.evdavik.translator.utils;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag keeps injection to a single run even if onCreate is reached again on this instance.
    if (!injected) {
      injected = true;
      ((FirebaseMessagingService_GeneratedInjector) generatedComponent()).injectFirebaseMessagingService((FirebaseMessagingService) this);
    }
    // Called after injection, so injected fields such as moshi are already set when the base
    // service starts.
    super.onCreate();
  }
}
