/*
 * Passed to showRatingDialog as its dismissed action; it works like the completed action but logs
 * onDismissed.
 */
package com.evdavik.translator.ui.translate

import timber.log.Timber

internal class RatingDismissedAction(
    private val fragment: TranslateFragment
) : () -> Unit {

    override fun invoke() {
        // Shows the interstitial once the rating dialog is closed without a rating.
        fragment.adsManager.showInterstitialAd()
        Timber.d("onDismissed")
    }
}
