/*
 * Sets the history fragment's adsManager field from its provider when Dagger injects the
 * fragment's members.
 */
package com.evdavik.translator.ui.history;

import com.evdavik.translator.utils.AdsManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

@DaggerGenerated
public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<AdsManager> adsManagerProvider;

  public HistoryFragment_MembersInjector(Provider<AdsManager> adsManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // The provider is asked on every call. Whether that returns a shared instance depends on how
    // AdsManager is bound.
    instance.adsManager = adsManagerProvider.get();
  }
}
