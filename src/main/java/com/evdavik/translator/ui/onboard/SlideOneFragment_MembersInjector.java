/*
 * Fills SlideOneFragment's sharedPref field with a SharedPreferences taken from the provider given
 * to the constructor.
 */
package com.evdavik.translator.ui.onboard;

import android.content.SharedPreferences;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

@DaggerGenerated
public final class SlideOneFragment_MembersInjector implements MembersInjector<SlideOneFragment> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public SlideOneFragment_MembersInjector(Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public void injectMembers(SlideOneFragment instance) {
    // Asks the provider on every call; whether the same SharedPreferences comes back depends on
    // the binding's scope.
    instance.sharedPref = sharedPrefProvider.get();
  }
}
