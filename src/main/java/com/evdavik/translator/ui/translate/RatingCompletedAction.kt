/*
 * Passed to showRatingDialog as its completed action; it logs at debug level after asking for the
 * interstitial.
 */
package com.evdavik.translator.ui.translate

import timber.log.Timber

internal class RatingCompletedAction(
    private val fragment: TranslateFragment
) : () -> Unit {

    override fun invoke() {
        // Shows the interstitial once the rating is done.
        fragment.adsManager.showInterstitialAd()
        Timber.d("onCompleted")
    }
}
