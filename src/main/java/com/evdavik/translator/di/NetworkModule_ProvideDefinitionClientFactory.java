/*
 * Supplies a DefinitionClient by taking a DefinitionService from its provider and passing it to
 * NetworkModule. get keeps no instance, so each call runs the module method again.
 */
package com.evdavik.translator.di;

import com.evdavik.translator.data.network.DefinitionService;

import com.evdavik.translator.data.network.DefinitionClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class NetworkModule_ProvideDefinitionClientFactory implements Factory<DefinitionClient> {
  private final Provider<DefinitionService> definitionServiceProvider;

  public NetworkModule_ProvideDefinitionClientFactory(Provider<DefinitionService> definitionServiceProvider) {
    this.definitionServiceProvider = definitionServiceProvider;
  }

  @Override
  public DefinitionClient get() {
    return provideDefinitionClient(definitionServiceProvider.get());
  }

  public static DefinitionClient provideDefinitionClient(DefinitionService definitionService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDefinitionClient(definitionService));
  }
}
