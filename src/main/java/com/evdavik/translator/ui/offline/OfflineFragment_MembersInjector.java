/*
 * Sets OfflineFragment's adsManager field from the provider supplied at construction.
 */
package com.evdavik.translator.ui.offline;

import com.evdavik.translator.utils.AdsManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

@DaggerGenerated
public final class OfflineFragment_MembersInjector implements MembersInjector<OfflineFragment> {
  private final Provider<AdsManager> adsManagerProvider;

  public OfflineFragment_MembersInjector(Provider<AdsManager> adsManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public void injectMembers(OfflineFragment instance) {
    // Calls the provider on every injection; whether the AdsManager is shared depends on the
    // binding's scope.
    instance.adsManager = adsManagerProvider.get();
  }
}
