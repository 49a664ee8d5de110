/*
 * Members injector for FavouriteFragment whose injectMembers leaves the passed instance unchanged.
 */
package com.evdavik.translator.ui.favourite;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FavouriteFragment_MembersInjector implements MembersInjector<FavouriteFragment> {
  @Override
  public void injectMembers(FavouriteFragment instance) {
  }
}
