/*
 * Members injector for AboutFragment whose injectMembers leaves the passed instance unchanged.
 */
package com.evdavik.translator.ui.about;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  @Override
  public void injectMembers(AboutFragment instance) {
  }
}
