/*
 * Shows the full-screen limit dialog over a blurred snapshot of the activity and lets the user
 * close it, watch a rewarded ad or tap purchase, each through a LimitDialogClickListener. The
 * rewarded-ad flow writes its outcome into rewardedResult: the listener's callbacks set FAILED or
 * CANCELLED, and onUserEarnedReward sets COMPLETED and dismisses. When the dialog is being
 * removed, onStop publishes the outcome to the activity-scoped SharedViewModel, so the screen
 * underneath can react to it.
 */
package com.evdavik.translator.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import com.all.language.translator.app.free.voice.translation.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evdavik.translator.databinding.LimitDialogFragmentBinding
import com.evdavik.translator.extension.getStatusBarHeight
import com.evdavik.translator.helper.captureViewBitmap
import com.evdavik.translator.helper.cropBitmapTop
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.evdavik.translator.ui.main.SharedViewModel
import com.evdavik.translator.utils.AdsManager
import com.evdavik.translator.utils.BlurTransformation
import com.evdavik.translator.utils.Constants
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class LimitDialogFragment : Hilt_LimitDialogFragment<LimitDialogFragmentBinding>(R.layout.limit_dialog_fragment), OnUserEarnedRewardListener {

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Scoped to the activity, so the result outlives this dialog and reaches observers there.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * This stays null until an outcome is recorded. A later write replaces an earlier one, so a
     * cancelled ad followed by an earned reward ends as COMPLETED.
     */
    var rewardedResult: Constants.RewardedResult? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must be set before the dialog is created; the theme makes the dialog full screen.
        setStyle(STYLE_NORMAL, R.style.Theme_FullScreenDialog)

    }

    override fun onResume() {
        super.onResume()

        FirebaseAnalyticsInitializer.analytics?.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to javaClass.simpleName,
                FirebaseAnalytics.Param.SCREEN_CLASS to javaClass.canonicalName
            )
        )
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity's content is captured, cropped by the status bar height from the top, and
        // blurred by Glide into imageView. DiskCacheStrategy.NONE keeps this one-off image out of
        // the disk cache.
        requireActivity().window.apply {
            val rootView = decorView.findViewById<ViewGroup>(android.R.id.content)
            val bitmap = rootView.captureViewBitmap()
            val statusBarHeight = requireContext().getStatusBarHeight()
            val croppedBitmap = bitmap.cropBitmapTop(statusBarHeight)

            binding.imageView.run {
                Glide.with(context)
                    .asBitmap()
                    .load(croppedBitmap)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .transform(BlurTransformation(context))
                    .into(this)
            }
        }

        // The second argument selects the branch in LimitDialogClickListener; 2 falls through to
        // its unsupported-purchase toast.
        binding.btnClose.setOnClickListener(LimitDialogClickListener(this, 0))
        binding.btnWatchAd.setOnClickListener(LimitDialogClickListener(this, 1))
        binding.btnPurchase.setOnClickListener(LimitDialogClickListener(this, 2))
    }

    override fun onUserEarnedReward(item: RewardItem) {
        Timber.d("onUserEarnedReward")

        // This is set before dismiss, so onStop, which runs while the dialog is being removed,
        // sees COMPLETED.
        rewardedResult = Constants.RewardedResult.COMPLETED

        dismiss()
    }

    override fun onStop() {
        Timber.d("rewardedResult: $rewardedResult")

        // Posted when the dialog closes, not when an ad or another app covers it. Closing without
        // choosing anything therefore reports CANCELLED.
        if (isRemoving) sharedViewModel.rewardedResult.value = rewardedResult ?: Constants.RewardedResult.CANCELLED

        super.onStop()
    }
}
