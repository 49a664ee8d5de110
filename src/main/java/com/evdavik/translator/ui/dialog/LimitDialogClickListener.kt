/*
 * Handles clicks on the limit dialog's buttons, with each instance bound to the one action code it
 * was built with in LimitDialogFragment.onViewCreated. The rewarded-ad path stores its outcome in
 * the fragment's rewardedResult, and the fragment reports that value when it closes.
 */
package com.evdavik.translator.ui.dialog

import android.view.View

import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.extension.showToast
import com.evdavik.translator.extension.showToastMessage
import com.evdavik.translator.utils.Constants

import timber.log.Timber

class LimitDialogClickListener(
    private val fragment: LimitDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0: close, 1: watch rewarded ad, anything else: purchase (not supported)
        when (action) {
            0 -> {
                fragment.dismiss()
            }

            1 -> {
                // Passing the fragment lets it receive onUserEarnedReward. These callbacks only
                // record FAILED or CANCELLED and leave the dialog open, so the user can try again.
                fragment.adsManager.showRewardedInterstitialAd(
                    fragment,
                    loadFailed = {
                        Timber.d("onFailed")

                        fragment.requireContext().showToast(fragment.getString(R.string.network_error))

                        fragment.rewardedResult = Constants.RewardedResult.FAILED
                    },
                    onCanceled = {
                        Timber.d("onCanceled")

                        fragment.rewardedResult = Constants.RewardedResult.CANCELLED
                    }
                )
            }

            else -> view.showToastMessage(fragment.getString(R.string.ias_message_not_support))
        }
    }
}
