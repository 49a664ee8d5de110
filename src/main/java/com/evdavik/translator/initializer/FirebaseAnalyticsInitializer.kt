/*
 * App Startup initializer that gets the FirebaseAnalytics instance after Timber is set up and
 * keeps it in a companion field for later use.
 */
package com.evdavik.translator.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.collections.listOf
import timber.log.Timber

class FirebaseAnalyticsInitializer : Initializer<FirebaseAnalytics> {

    companion object {
        /**
         * This stays null until create runs, so earlier readers see null.
         */
        var analytics: FirebaseAnalytics? = null
    }

    override fun create(context: Context): FirebaseAnalytics {
        Timber.i("FirebaseAnalytics is initialized.")
        analytics = FirebaseAnalytics.getInstance(context)
        return analytics!!
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(TimberInitializer::class.java)
    }
}
