package com.evdavik.translator.ui.about

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.databinding.AboutFragmentBinding
import com.evdavik.translator.databinding.NativeAdPostCardBinding
import com.evdavik.translator.databinding.OfflineAdBannerBinding
import com.evdavik.translator.extension.shareApp
import com.evdavik.translator.helper.showRatingDialog
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.evdavik.translator.utils.AdsManager
import com.evdavik.translator.utils.Constants
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment<AboutFragmentBinding>(R.layout.about_fragment) {

    /**
     * Field-injected by Hilt and first read in onViewCreated, so it is set by the time the view
     * exists.
     */
    @Inject
    lateinit var adsManager: AdsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items already placed in the menu, so only the about_menu entries
        // are shown.
        menu.clear()
        inflater.inflate(R.menu.about_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for the two handled ids and leaves every other id to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_share -> {
            // The safe call only skips logging when analytics is null; the share sheet still
            // opens.
            FirebaseAnalyticsInitializer.analytics?.logEvent(FirebaseAnalytics.Event.SHARE, bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to AboutFragment::class.java.simpleName,
                FirebaseAnalytics.Param.SCREEN_CLASS to AboutFragment::class.java.canonicalName
            ))
            requireContext().shareApp()
            true
        }
        R.id.action_rate -> {
            // All three callbacks only log: the first prints the value it receives as nextReview,
            // and the others mark completion and dismissal.
            requireContext().showRatingDialog(
                {
                    Timber.d("nextReview: $it")
                },
                {
                    Timber.d("onCompleted")
                }, {
                    Timber.d("onDismissed")
                }
            )
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Logging here rather than in onViewCreated counts each return to the screen, for example
        // coming back from a web page, as a view.
        FirebaseAnalyticsInitializer.analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to AboutFragment::class.java.simpleName,
            FirebaseAnalytics.Param.SCREEN_CLASS to AboutFragment::class.java.canonicalName
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both listeners are set before showPosterNativeAd below, so a result reported from inside
        // that call still has a receiver.
        adsManager.setPosterNativeAdOnAdLoadedListener(object : AdsManager.PosterNativeAdOnAdLoadedListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                // When the fragment is no longer added, the callback does nothing and touches
                // neither layoutInflater nor binding.
                if (isAdded) {
                    Timber.d("AdManager -> nativeAd onAdShowed")
                    val nativeAdViewBinding = NativeAdPostCardBinding.inflate(layoutInflater)
                    adsManager.populateFullNativeAdView(nativeAd, nativeAdViewBinding.root)
                    // Removing old children keeps at most one ad in the container, so a later
                    // callback replaces the ad instead of stacking a second one.
                    binding.adView.removeAllViews()
                    binding.adView.addView(nativeAdViewBinding.root)
                    // The card stays hidden until it has content to show.
                    binding.cardView.isVisible = true
                }
            }
        })
        adsManager.setPosterNativeAdOnAdFailedToLoadListener(object : AdsManager.PosterNativeAdOnAdFailedToLoadListener {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                if (isAdded) {
                    Timber.d("AdManager -> nativeAd onAdFailedToShow")
                    val offlineAdBannerBinding = OfflineAdBannerBinding.inflate(layoutInflater)
                    // On failure, an offline banner bound to Constants.upFileAd takes the ad's
                    // place, so the card is still shown.
                    adsManager.bindOfflineAd(Constants.upFileAd, offlineAdBannerBinding)
                    binding.adView.removeAllViews()
                    binding.adView.addView(offlineAdBannerBinding.root)
                    binding.cardView.isVisible = true
                }
            }
        })

        adsManager.showPosterNativeAd()

        val context = requireContext()
        // A NameNotFoundException for the app's own package gives null, and the version text then
        // becomes empty.
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        binding.versionText.text = packageInfo?.versionName ?: ""
        // The pattern gives the full month name and a four-digit year from the device clock in the
        // default locale, so the text reflects when the screen is opened.
        binding.updateText.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Calendar.getInstance().time)

        val copyrightText = getString(R.string.copyright, Calendar.getInstance().get(Calendar.YEAR))
        val spannableString = SpannableString(copyrightText)
        // Links the seven characters starting at the first 'C' to the website
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.appmaker.example/")))
            }
        }, copyrightText.indexOf('C'), copyrightText.indexOf('C') + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.copyrightText.text = spannableString
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.copyrightText.movementMethod = LinkMovementMethod.getInstance()

        // The index selects the page AboutLinkClickListener opens: 0 for terms, 1 for privacy, and
        // 2 or any other value for the disclaimer.
        binding.termsText.setOnClickListener(AboutLinkClickListener(this, 0))
        binding.privacyText.setOnClickListener(AboutLinkClickListener(this, 1))
        binding.disclaimerText.setOnClickListener(AboutLinkClickListener(this, 2))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
