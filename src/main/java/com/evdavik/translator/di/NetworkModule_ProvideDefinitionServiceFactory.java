/*
 * Supplies a DefinitionService that NetworkModule builds from a Retrofit instance, which is
 * fetched from the provider on each get call.
 */
package com.evdavik.translator.di;

import retrofit2.Retrofit;

import com.evdavik.translator.data.network.DefinitionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class NetworkModule_ProvideDefinitionServiceFactory implements Factory<DefinitionService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDefinitionServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DefinitionService get() {
    return provideDefinitionService(retrofitProvider.get());
  }

  /**
   * Static so the service can also be built directly from a Retrofit; a null result from the
   * module fails with a NullPointerException.
   */
  public static DefinitionService provideDefinitionService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDefinitionService(retrofit));
  }
}
