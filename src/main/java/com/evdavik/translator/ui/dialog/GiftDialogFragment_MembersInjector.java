/*
 * Members injector for GiftDialogFragment whose injectMembers leaves the passed instance
 * unchanged.
 */
package com.evdavik.translator.ui.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GiftDialogFragment_MembersInjector implements MembersInjector<GiftDialogFragment> {
  @Override
  public void injectMembers(GiftDialogFragment instance) {
  }
}
