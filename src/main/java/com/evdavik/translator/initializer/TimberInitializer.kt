/*
 * App Startup initializer that plants Timber's debug tree so later initializers can log; it has no
 * dependencies.
 */
package com.evdavik.translator.initializer

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        Timber.plant(Timber.DebugTree())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
