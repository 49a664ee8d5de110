/*
 * Builds the app-wide network chain in order: one OkHttpClient with the request interceptor, then
 * one Retrofit on top of it that parses JSON with Moshi. The dictionary service and its client
 * come from that Retrofit, and the translate client is built alongside them. Every binding is a
 * singleton, so all dictionary calls share one HTTP client and one interceptor.
 */
package com.evdavik.translator.di

import android.content.Context
import com.all.language.translator.app.free.voice.translation.BuildConfig
import com.evdavik.translator.data.network.DefinitionClient
import com.evdavik.translator.data.network.DefinitionService
import com.evdavik.translator.data.network.HttpRequestInterceptor
import com.evdavik.translator.data.repository.TranslateClient
import com.google.cloud.translate.TranslateOptions
import com.skydoves.sandwich.coroutines.CoroutinesResponseCallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The dictionary is reached over HTTP at BuildConfig.DICTIONARY_URL; translation goes through the
 * cloud Translate service held by TranslateClient.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Every request made through this client, and so every Retrofit call built on it, passes
     * through HttpRequestInterceptor.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(HttpRequestInterceptor())
        .build()

    /**
     * Sandwich's adapter wraps each suspend call's result in an ApiResponse instead of throwing.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(BuildConfig.DICTIONARY_URL)
        .addConverterFactory(MoshiConverterFactory.create())
        .addCallAdapterFactory(CoroutinesResponseCallAdapterFactory.create())
        .build()

    /**
     * Retrofit implements the interface; its relative paths resolve against DICTIONARY_URL.
     */
    @Provides
    @Singleton
    fun provideDefinitionService(retrofit: Retrofit): DefinitionService =
        retrofit.create(DefinitionService::class.java)

    @Provides
    @Singleton
    fun provideDefinitionClient(definitionService: DefinitionService): DefinitionClient =
        DefinitionClient(definitionService)

    /**
     * Takes the application context, which outlives any screen, and the library's default options,
     * so no key or project is set here.
     */
    @Provides
    @Singleton
    fun provideTranslateClient(@ApplicationContext context: Context): TranslateClient =
        TranslateClient(context, TranslateOptions.getDefaultInstance().service)
}
