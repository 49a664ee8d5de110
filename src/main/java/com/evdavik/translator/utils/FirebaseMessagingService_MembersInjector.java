package com.evdavik.translator.utils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FirebaseMessagingService_MembersInjector implements MembersInjector<FirebaseMessagingService> {
  /**
   * Leaves the instance unchanged; no member is set through this injector.
   */
  @Override
  public void injectMembers(FirebaseMessagingService instance) {
  }
}
