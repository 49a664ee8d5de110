/*
 * Holds no state, so the single object can serve any number of initialize calls.
 */
package ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import timber.log.Timber

/**
 * Logs the end of MobileAds.initialize, which MobileAdsInitializer starts without waiting for it.
 */
object AdsInitializationListener : OnInitializationCompleteListener {

    /**
     * The status argument is never read, so the log line is the same whatever each adapter
     * reported.
     */
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        Timber.i("MobileAds initialization is complete.")
    }
}
