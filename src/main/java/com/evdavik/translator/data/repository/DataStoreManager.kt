/*
 * Reads and writes single values in a Preferences DataStore file named translator, reached through
 * the application context. storeValue edits one key in an atomic transaction. readValue streams
 * that key's value to a callback, so any collector still running on the key sees each write.
 */
package com.evdavik.translator.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

class DataStoreManager @Inject constructor(
    @ApplicationContext val context: Context
) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "translator"
    )

    /**
     * Never returns by itself. It suspends until the calling coroutine is cancelled, calling the
     * callback with the current value and again after each change. An unset key gives null.
     */
    suspend fun <T> readValue(
        key: Preferences.Key<T>,
        callback: (data: T?) -> Unit
    ) {
        context.dataStore.data
            .catch { exception ->
                // A read failure falls back to empty preferences; anything else propagates
                if (exception is IOException) emit(emptyPreferences())
                else throw exception
            }.map { pref -> pref[key] }
            .collect { data ->
                callback(data)
            }
    }

    /**
     * Creates the key if it is absent and overwrites it otherwise.
     */
    suspend fun <T> storeValue(
        key: Preferences.Key<T>,
        value: T
    ) {
        context.dataStore.edit { pref ->
            pref[key] = value
        }
    }
}
