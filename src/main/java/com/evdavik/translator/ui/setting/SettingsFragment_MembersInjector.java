/*
 * Dagger members injector for SettingsFragment whose injectMembers sets no fields on the given
 * instance.
 */
package com.evdavik.translator.ui.setting;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  @Override
  public void injectMembers(SettingsFragment instance) {
  }
}
