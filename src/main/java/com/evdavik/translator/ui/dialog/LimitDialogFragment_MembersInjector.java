/*
 * Members injector for LimitDialogFragment whose injectMembers leaves the passed instance
 * unchanged.
 */
package com.evdavik.translator.ui.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LimitDialogFragment_MembersInjector implements MembersInjector<LimitDialogFragment> {
  @Override
  public void injectMembers(LimitDialogFragment instance) {
  }
}
