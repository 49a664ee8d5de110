package com.evdavik.translator.ui.translate

import timber.log.Timber

internal class AdDismissedAction(
    private val fragment: TranslateFragment
) : () -> Unit {

    override fun invoke() {
        // Shows the interstitial once the ad is dismissed.
        fragment.adsManager.showInterstitialAd()
        Timber.d("onDismissed")
    }
}
