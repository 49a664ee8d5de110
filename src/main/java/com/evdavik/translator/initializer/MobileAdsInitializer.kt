/*
 * App Startup initializer that starts the Mobile Ads SDK with a listener. It is ordered after the
 * analytics initializer, and so after Timber.
 */
package com.evdavik.translator.initializer

import android.content.Context
import androidx.startup.Initializer
import ads.AdsInitializationListener
import com.google.android.gms.ads.MobileAds
import kotlin.collections.listOf
import timber.log.Timber

/**
 * [Initializer] for the Mobile Ads SDK.
 */
class MobileAdsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        MobileAds.initialize(context, AdsInitializationListener)
        Timber.i("MobileAdsInitializer is initialized.")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // This dependency makes App Startup run FirebaseAnalyticsInitializer first.
        return listOf(FirebaseAnalyticsInitializer::class.java)
    }
}
