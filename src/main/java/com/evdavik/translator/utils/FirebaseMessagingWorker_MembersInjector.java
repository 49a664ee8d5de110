/*
 * Dagger members injector for FirebaseMessagingWorker. Its injectMembers sets no fields on the
 * instance.
 */
package com.evdavik.translator.utils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FirebaseMessagingWorker_MembersInjector implements MembersInjector<FirebaseMessagingWorker> {
  @Override
  public void injectMembers(FirebaseMessagingWorker instance) {
  }
}
