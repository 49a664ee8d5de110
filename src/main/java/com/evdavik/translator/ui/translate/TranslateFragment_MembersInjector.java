/*
 * Dagger members injector for TranslateFragment. Its injectMembers assigns nothing on the passed
 * instance.
 */
package com.evdavik.translator.ui.translate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TranslateFragment_MembersInjector implements MembersInjector<TranslateFragment> {
  @Override
  public void injectMembers(TranslateFragment instance) {
  }
}
