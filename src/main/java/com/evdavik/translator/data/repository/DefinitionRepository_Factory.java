package com.evdavik.translator.data.repository;

import android.content.Context;
import com.evdavik.translator.data.network.DefinitionClient;
import com.evdavik.translator.data.presistence.DefinitionDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DefinitionRepository_Factory implements Factory<DefinitionRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DefinitionClient> clientProvider;

  private final Provider<DefinitionDao> daoProvider;

  public DefinitionRepository_Factory(Provider<Context> contextProvider, Provider<DefinitionClient> clientProvider, Provider<DefinitionDao> daoProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public DefinitionRepository get() {
    return newInstance(contextProvider.get(), clientProvider.get(), daoProvider.get());
  }

  public static DefinitionRepository newInstance(Context context, DefinitionClient client, DefinitionDao dao) {
    return new DefinitionRepository(context, client, dao);
  }
}
