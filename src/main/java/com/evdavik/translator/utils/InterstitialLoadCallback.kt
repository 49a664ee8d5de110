/*
 * Receives the result of the interstitial request started by AdsManager.loadInterstitial and
 * writes it back into that manager's public fields. Either outcome clears isInterstitialLoading,
 * so a later loadInterstitial can run. A loaded ad gets a full-screen callback that drops it after
 * a dismissal or a failed show, which lets the next load fetch a replacement.
 */
package com.evdavik.translator.utils

import android.os.SystemClock

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import timber.log.Timber

class InterstitialLoadCallback(val manager: AdsManager) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.isInterstitialLoading = false
        manager.interstitialAd = null
        val error = "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
        Timber.d("AdManager -> Failed to load interstitial ad with error $error")
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Timber.d("AdManager -> interstitial ad was loaded.")
        manager.isInterstitialLoading = false


        // The content callback is attached before the ad is published at the end, so any show
        // through AdsManager already has it.
        interstitialAd.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Timber.d("AdManager -> interstitial ad was dismissed.")
                    manager.interstitialAd = null
                    // Restarts the interval that AdsManager.isTimePassed checks, which is shared
                    // with app open ads.
                    AdsManager.lastFullScreenDismissTime = SystemClock.elapsedRealtime()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    Timber.d("AdManager -> interstitial ad failed to show.")
                    // Dropping an ad that failed to show lets loadInterstitial, which returns
                    // early while an ad is held, request a new one.
                    manager.interstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Timber.d("AdManager -> interstitial ad showed fullscreen content.")
                }
            }
        manager.interstitialAd = interstitialAd
    }

}
