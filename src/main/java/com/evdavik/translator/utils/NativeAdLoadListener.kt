package com.evdavik.translator.utils

import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd
import timber.log.Timber

class NativeAdLoadListener(private val activity: Activity, private val adsManager: AdsManager, private val kind:Int) : NativeAd.OnNativeAdLoadedListener {


    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (kind) {
            // 0 is the banner ad, anything else the poster ad
            0 -> {
                // A finishing, destroyed or reconfiguring activity does not keep the ad, and the
                // new ad is destroyed instead.
                if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
                    // The ad already in the slot is destroyed before it is replaced.
                    adsManager.bannerNativeAd?.destroy()
                    adsManager.bannerNativeAd = nativeAd
                    adsManager.bannerNativeAdOnAdLoadedListener.onAdLoaded(nativeAd)
                    Timber.d("AdManager -> banner native ad onAdLoaded")
                } else {
                    nativeAd.destroy()
                }
            }
            else -> {
                // Same rule as the banner branch, applied to the poster slot.
                if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
                    adsManager.posterNativeAd?.destroy()
                    adsManager.posterNativeAd = nativeAd
                    adsManager.posterNativeAdOnAdLoadedListener.onAdLoaded(nativeAd)
                    Timber.d("AdManager -> poster native ad onAdLoaded")
                } else {
                    nativeAd.destroy()
                }
            }
        }
    }
}
