/*
 * Dagger factory for SharedPreferences. get() takes a Context from the injected provider on every
 * call and hands it, through the static companion helper, to
 * PersistenceModule.provideSharedPreferences.
 */
package com.evdavik.translator.di

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import javax.inject.Provider

@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
class PersistenceModule_ProvideSharedPreferencesFactory(
    private val contextProvider: Provider<Context>
) : Factory<SharedPreferences> {
  override fun get(): SharedPreferences {
    // Nothing is cached here; any single-instance behaviour has to come from the component that
    // wraps this factory.
    return provideSharedPreferences(contextProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideSharedPreferences(context: Context): SharedPreferences {
      return PersistenceModule.provideSharedPreferences(context)
    }
  }
}
