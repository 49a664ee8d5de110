/*
 * Dagger factory for AdsManager. The create method wraps an Application provider, get reads that
 * provider and builds an AdsManager, and newInstance builds one directly from a given Application.
 */
package com.evdavik.translator.utils;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AdsManager_Factory implements Factory<AdsManager> {
  private final Provider<Application> applicationProvider;

  public AdsManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdsManager get() {
    // The provider is read on every get call, and each call constructs a fresh AdsManager.
    return newInstance(applicationProvider.get());
  }

  public static AdsManager_Factory create(Provider<Application> applicationProvider) {
    return new AdsManager_Factory(applicationProvider);
  }

  public static AdsManager newInstance(Application application) {
    return new AdsManager(application);
  }
}
