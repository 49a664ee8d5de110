package com.evdavik.translator.di

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
class PersistenceModule_ProvideSharedPreferencesFactory : Factory<Any?> {
  override fun get(): Any {
    throw NullPointerException()
  }

  /**
   * Static entry point that forwards to PersistenceModule, so it returns the same
   * application-private preferences file as the module binding.
   */
  companion object {
    @JvmStatic
    fun provideSharedPreferences(context: Context): SharedPreferences {
      return PersistenceModule.provideSharedPreferences(context)
    }
  }
}
