/*
 * Supplies AdsManager instances to the injector. get reads the Application from its provider and
 * passes it to the static builder, which constructs a new manager on every call. This class keeps
 * no instance of its own.
 */
package com.evdavik.translator.di;

import android.app.Application;

import com.evdavik.translator.utils.AdsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AdsModule_ProvideAdManagerFactory implements Factory<AdsManager> {
  private final Provider<Application> applicationProvider;

  public AdsModule_ProvideAdManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdsManager get() {
    return provideAdManager(applicationProvider.get());
  }

  /**
   * A new manager each call: DaggerApp keeps one per activity component. It follows MainActivity
   * through the application's lifecycle callbacks.
   */
  public static AdsManager provideAdManager(Application application) {
    return new AdsManager(application);
  }
}
