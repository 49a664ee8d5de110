package com.evdavik.translator.ui.translate

import timber.log.Timber

internal class AdCompletedAction(
    private val fragment: TranslateFragment
) : () -> Unit {

    override fun invoke() {
        // Shows the interstitial once the ad flow completes.
        fragment.adsManager.showInterstitialAd()
        Timber.d("onCompleted")
    }
}
