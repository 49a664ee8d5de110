/*
 * Fills NotificationFragment's adsManager field from the provider it was built with.
 */
package com.evdavik.translator.ui.notification;

import com.evdavik.translator.utils.AdsManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

@DaggerGenerated
public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<AdsManager> adsManagerProvider;

  public NotificationFragment_MembersInjector(Provider<AdsManager> adsManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // Each call asks the provider again; whether that yields a shared or a new AdsManager depends
    // on how the binding is scoped.
    instance.adsManager = adsManagerProvider.get();
  }
}
