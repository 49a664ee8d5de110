/*
 * Dagger members injector for App; injectMembers writes no fields, so injection leaves App
 * unchanged.
 */
package com.evdavik.translator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class App_MembersInjector implements MembersInjector<App> {
  @Override
  public void injectMembers(App instance) {
  }
}
