/*
 * Dagger members injector that fills the messaging service's moshi field from a provider passed in
 * at construction.
 */
package com.evdavik.translator.utils;

import com.squareup.moshi.Moshi;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

@DaggerGenerated
public final class FirebaseMessagingService_MembersInjector implements MembersInjector<FirebaseMessagingService> {
  private final Provider<Moshi> moshiProvider;

  public FirebaseMessagingService_MembersInjector(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    // The provider is read at injection time, so the field holds whichever Moshi the provider
    // yields then.
    instance.moshi = moshiProvider.get();
  }
}
