/*
 * Holds three providers and reads all of them on each get, in the order context, client, DAO, then
 * builds through RepositoryModule. The static method does the same for callers that already hold
 * the three values. A null from the module throws instead of being returned.
 */
package com.evdavik.translator.di;

import android.content.Context;
import com.evdavik.translator.data.repository.DefinitionRepository;
import com.evdavik.translator.data.network.DefinitionClient;
import com.evdavik.translator.data.presistence.DefinitionDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvideDefinitionRepositoryFactory implements Factory<DefinitionRepository> {
  /**
   * Supplies the context the module asks for under the application-context qualifier.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DefinitionClient> clientProvider;

  private final Provider<DefinitionDao> daoProvider;

  public RepositoryModule_ProvideDefinitionRepositoryFactory(Provider<Context> contextProvider, Provider<DefinitionClient> clientProvider,
      Provider<DefinitionDao> daoProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public DefinitionRepository get() {
    return provideDefinitionRepository(contextProvider.get(), clientProvider.get(), daoProvider.get());
  }

  /**
   * Builds without providers; every call makes a fresh repository.
   */
  public static DefinitionRepository provideDefinitionRepository(Context context, DefinitionClient client, DefinitionDao dao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDefinitionRepository(context, client, dao));
  }
}
