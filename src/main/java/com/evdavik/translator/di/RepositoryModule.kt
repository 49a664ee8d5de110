/*
 * Connects each repository to its data sources. The translation and language repositories both
 * receive the same TranslateClient, each with its own DAO. The definition repository gets the
 * application context with the dictionary client and DAO. ViewModel scope means a ViewModel that
 * asks twice for one repository gets one instance.
 */
package com.evdavik.translator.di

import android.content.Context
import com.evdavik.translator.data.network.DefinitionClient
import com.evdavik.translator.data.presistence.DefinitionDao
import com.evdavik.translator.data.presistence.LanguageDao
import com.evdavik.translator.data.presistence.TranslateDao
import com.evdavik.translator.data.repository.DefinitionRepository
import com.evdavik.translator.data.repository.LanguageRepository
import com.evdavik.translator.data.repository.TranslateClient
import com.evdavik.translator.data.repository.TranslateRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * The repositories, one of each per ViewModel component over the singleton clients and DAOs.
 */
@Module
@InstallIn(ViewModelComponent::class)
object RepositoryModule {

    /**
     * Combines the translate client with TranslateDao.
     */
    @Provides
    @ViewModelScoped
    fun provideTranslateRepository(
        translateClient: TranslateClient,
        translateDao: TranslateDao
    ): TranslateRepository = TranslateRepository(translateClient, translateDao)

    /**
     * Receives the same TranslateClient that the translate repository gets.
     */
    @Provides
    @ViewModelScoped
    fun provideLanguageRepository(
        translateClient: TranslateClient,
        languageDao: LanguageDao
    ): LanguageRepository = LanguageRepository(translateClient, languageDao)

    /**
     * Takes the application context rather than an activity's, so a repository kept for a
     * ViewModel's life holds no screen.
     */
    @Provides
    @ViewModelScoped
    fun provideDefinitionRepository(
        @ApplicationContext context: Context,
        client: DefinitionClient,
        dao: DefinitionDao
    ): DefinitionRepository = DefinitionRepository(context, client, dao)
}
