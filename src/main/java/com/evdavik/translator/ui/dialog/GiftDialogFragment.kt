/*
 * Shows a full-screen dialog over a blurred snapshot of the activity and fills it with a poster
 * native ad, or with an offline banner when the native ad fails to load. onViewCreated first blurs
 * the snapshot into imageView, then wires the close button and assigns both AdsManager listeners
 * before asking for the ad. Either listener puts its view into adView and makes mainLayout
 * visible, so the dialog's content appears only once an ad view is in place. Each resume logs a
 * screen view to Firebase Analytics.
 */
package com.evdavik.translator.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.core.os.bundleOf

import com.all.language.translator.app.free.voice.translation.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evdavik.translator.adapter.ViewActionListener
import com.evdavik.translator.databinding.GiftDialogFragmentBinding
import com.evdavik.translator.databinding.NativeAdPostCardBinding
import com.evdavik.translator.databinding.OfflineAdBannerBinding
import com.evdavik.translator.extension.getStatusBarHeight
import com.evdavik.translator.helper.captureViewBitmap
import com.evdavik.translator.helper.cropBitmapTop
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.evdavik.translator.utils.AdsManager
import com.evdavik.translator.utils.BlurTransformation
import com.evdavik.translator.utils.Constants
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class GiftDialogFragment : Hilt_GiftDialogFragment<GiftDialogFragmentBinding>(R.layout.gift_dialog_fragment) {

    @Inject
    lateinit var adsManager: AdsManager

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_FullScreenDialog)
    }

    override fun onResume() {
        super.onResume()

        // analytics is nullable, so nothing is logged while it is unset; the event is sent on
        // every resume, not once per dialog.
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

        // The dialog window exists once super.onStart returns, so this size makes it fill the
        // screen instead of wrapping its content.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity's content view is captured and cropped by the status bar height, then Glide
        // blurs it into imageView without writing it to the disk cache.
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

        binding.closeButton.setOnClickListener(ViewActionListener(this))

        adsManager.apply {
            // The ad can arrive after the dialog has closed; isAdded guards binding and
            // layoutInflater, which cannot be used on a detached fragment.
            posterNativeAdOnAdLoadedListener =
                AdsManager.PosterNativeAdOnAdLoadedListener { nativeAd ->
                    if (isAdded) {
                        Timber.d("AdManager -> nativeAd onAdShowed")

                        NativeAdPostCardBinding.inflate(layoutInflater).apply {
                            populateFullNativeAdView(nativeAd, root)

                            // Clearing adView first leaves a single ad view even if a listener
                            // runs more than once.
                            binding.adView.removeAllViews()
                            binding.adView.addView(root)

                            binding.mainLayout.visibility = View.VISIBLE
                        }
                    }
                }

            posterNativeAdOnAdFailedToLoadListener =
                AdsManager.PosterNativeAdOnAdFailedToLoadListener { loadAdError ->
                    if (isAdded) {
                        Timber.d("AdManager -> nativeAd onAdFailedToShow")

                        OfflineAdBannerBinding.inflate(layoutInflater).apply {
                            // On failure, the offline banner bound from Constants.upFileAd takes
                            // the same place in adView.
                            adsManager.bindOfflineAd(Constants.upFileAd, this)

                            binding.adView.removeAllViews()
                            binding.adView.addView(rootLayout)

                            binding.mainLayout.visibility = View.VISIBLE
                        }
                    }
                }

            // Both listeners are assigned before this call, so a result delivered during it is not
            // missed.
            showPosterNativeAd()
        }
    }
}
