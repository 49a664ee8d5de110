/*
 * Loads, caches and shows the app's ads: app open, interstitial, rewarded interstitial and two
 * native slots, called banner and poster. It follows MainActivity through activity callbacks on
 * the Application and through process lifecycle events, and every activity callback here does
 * nothing for other activities. Starting MainActivity builds the two native loaders and records
 * the activity that full-screen ads and the progress dialog use. Destroying it releases the cached
 * ads. Screens receive native ads and failures through listener fields they must set first. App
 * open ads and interstitials share one dismiss timestamp in the companion, which holds the next
 * one back until SharedViewModel.adInterval seconds have passed.
 */
package com.evdavik.translator.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.adapter.ViewActionListener
import com.evdavik.translator.data.model.OfflineAd
import com.evdavik.translator.databinding.OfflineAdBannerBinding
import com.evdavik.translator.extension.dpToPx
import com.evdavik.translator.extension.showToast
import com.evdavik.translator.extension.truncateWithEllipsis
import com.evdavik.translator.ui.main.MainActivity
import com.evdavik.translator.ui.main.SharedViewModel
import com.google.ads.mediation.facebook.FacebookExtras
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class AdsManager @Inject constructor(private val application: Application) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Public so InterstitialLoadCallback can store the loaded ad, and clear it after a dismissal
     * or a failed show. While it is non-null, loadInterstitial returns at once.
     */
    var interstitialAd: InterstitialAd? = null
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    /**
     * True from the start of a rewarded load until its callback runs. While it is set,
     * showRewardedInterstitialAd only reopens the progress dialog and starts no second load.
     */
    private var isRewardedLoading = false

    private var appOpenAd: AppOpenAd? = null

    /**
     * Replaced on every loadAppOpenAd call; the loaded ad itself is kept in appOpenAd.
     */
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    /**
     * These listener fields are lateinit. Reading one before it is assigned throws
     * UninitializedPropertyAccessException, so screens must register them before a native ad is
     * handed out or a load fails.
     */
    internal lateinit var posterNativeAdOnAdFailedToLoadListener: PosterNativeAdOnAdFailedToLoadListener
    lateinit var bannerNativeAdOnAdFailedToLoadListener: BannerNativeAdOnAdFailedToLoadListener
    lateinit var bannerNativeAdOnAdLoadedListener: BannerNativeAdOnAdLoadedListener
    /**
     * Public so InterstitialLoadCallback can clear it on either load outcome.
     */
    var isInterstitialLoading = false

    internal lateinit var posterNativeAdOnAdLoadedListener: PosterNativeAdOnAdLoadedListener
    /**
     * Rebuilt on each MainActivity start. Before the first start it is null, and
     * showBannerNativeAd then does nothing when no ad is cached.
     */
    private var bannerAdLoader: AdLoader? = null
    /**
     * Destroyed and cleared after an impression and when MainActivity is destroyed.
     */
    var bannerNativeAd: NativeAd? = null
    private var posterAdLoader: AdLoader? = null
    var posterNativeAd: NativeAd? = null
    /**
     * Built once in init and shared by both native loaders.
     */
    private val nativeAdOptions: NativeAdOptions
    /**
     * The latest MainActivity that was created, started or resumed. Full-screen ads and the
     * progress dialog are shown on it, and it becomes null when that activity is destroyed.
     */
    private var currentActivity: Activity? = null
    /** The activity Hilt made this manager for: the first MainActivity it sees start. */
    private var ownActivity: Activity? = null

    /**
     * Registering here means every instance gets activity callbacks and process ON_START events
     * from construction on.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        FacebookExtras().setNativeBanner(true).build()

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .build()

        nativeAdOptions = NativeAdOptions.Builder()
            .setRequestCustomMuteThisAd(true)
            .setAdChoicesPlacement(1)
            .setVideoOptions(videoOptions)
            .setMediaAspectRatio(2)
            .build()
    }

    /**
     * Companion values are shared by every AdsManager instance. A manager made for a new activity
     * therefore inherits the dismiss time and the showing flag, but not appOpenAd.
     */
    companion object {
        private var appOpenAdLoadTime: Long = 0
        private var isShowingAd = false
        /**
         * Set from SystemClock.elapsedRealtime when an app open ad or an interstitial is
         * dismissed. While it is still zero, isTimePassed measures from device boot.
         */
        var lastFullScreenDismissTime: Long = 0

        /**
         * Converts the time since the last dismissal to whole seconds and requires it to be
         * strictly greater than the interval. Example: dismissed 45,500 ms ago gives 45 s, which
         * passes for an interval of 30 but not for 45.
         */
        fun isTimePassed(): Boolean {
            val timeSinceDismiss = SystemClock.elapsedRealtime() - lastFullScreenDismissTime
            val timeSinceDismissSeconds = TimeUnit.MILLISECONDS.toSeconds(timeSinceDismiss)
            return timeSinceDismissSeconds > SharedViewModel.adInterval
        }
    }

    fun loadAppOpenAd() {
        // Returns early only when a fresh ad is cached and reloads are to be skipped. Otherwise a
        // new request is made, and its result replaces any cached ad.
        if (isAppOpenAdAvailable && SharedViewModel.skipAppOpenAdReload) return

        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {

            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                // Wall-clock milliseconds, the same clock isAppOpenAdAvailable compares against.
                appOpenAdLoadTime = Date().time
            }

            // A failure only logs, and appOpenAd keeps any earlier ad. The next onStart that shows
            // nothing calls loadAppOpenAd again.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                val error = "domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
                Timber.d("AdManager -> Failed to load appOpenAd ad with error $error")
            }
        }

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            application,
            application.getString(R.string.admob_app_open_interstitial),
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback,
        )
    }


    /**
     * Computed once, on first access, from the activity that is current at that moment. Later
     * reads return the same dialog, or null if no activity was current then.
     */
    val progressDialog: AlertDialog? by lazy {
        currentActivity?.let { activity ->
            val title = activity.getString(R.string.loading_video)
            val message = activity.getString(R.string.txt_limit_dialog_message)

            val padding = dpToPx(16)
            val params =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER

            val builder = AlertDialog.Builder(activity).apply {
                setCancelable(true)
                setView(
                    LinearLayout(activity).apply {
                        orientation = LinearLayout.VERTICAL
                        setPadding(padding, padding, padding, padding)
                        setBackgroundColor(Color.parseColor("#ffffff"))
                        gravity = Gravity.CENTER
                        layoutParams = params

                        addView(
                            ProgressBar(activity).apply {
                                isIndeterminate = true
                                setPadding(0, 0, 0, padding)
                                layoutParams = params
                            }
                        )

                        val titleView = TextView(activity).apply {
                            text = title
                            setTextColor(Color.parseColor("#000000"))
                            textSize = 20F
                            layoutParams = params
                        }
                        addView(titleView)

                        if (null != message) {
                            titleView.setPadding(0, 0, 0, padding)

                            addView(
                                View(activity).apply {
                                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(1))
                                        .apply { gravity = Gravity.CENTER }
                                    alpha = 0.3F
                                    setBackgroundColor(Color.parseColor("#000000"))
                                }
                            )

                            addView(
                                TextView(activity).apply {
                                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                                    text = message
                                    setPadding(0, padding, 0, 0)
                                    setTextColor(Color.parseColor("#000000"))
                                    textSize = 16F
                                    layoutParams = params
                                }
                            )
                        }
                    }
                )
            }

            // Create the AlertDialog
            val alertDialog = builder.create()

            // Assigning window attributes replaces them all at once, so the current ones are
            // copied first and only width and height change.
            if (alertDialog.window != null) {

                // Create a dialog layout params
                val layoutParams = WindowManager.LayoutParams()

                val alertDialogParam = alertDialog.window?.attributes

                // Copy the existing attributes to newly created layout params
                layoutParams.copyFrom(alertDialogParam)

                // Set width and height for centered alert dialog
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                alertDialog.window?.attributes = layoutParams
            }
            // The dialog is cancelable. The rewarded load callback reads a dialog that is no
            // longer showing as the user having backed out.
            alertDialog
        }
    }


    // An app open ad counts as available for four hours after it was loaded
    val isAppOpenAdAvailable: Boolean
        get() = appOpenAd != null && Date().time - appOpenAdLoadTime < 14400000L


    //region Ads Loader

    fun showBannerNativeAd() {
        // A cached ad goes straight to the screen's listener. Otherwise the loader starts a
        // request unless one is already running. With neither an ad nor a loader, the call has no
        // effect.
        bannerNativeAd?.let {
            Timber.d("AdManager -> banner native ad available")
            bannerNativeAdOnAdLoadedListener.onAdLoaded(it)
        } ?: bannerAdLoader?.let {
            if (!it.isLoading) {
                Timber.d("AdManager -> banner native ad began to load")
                it.loadAd(AdRequest.Builder().build())
            } else {
                Timber.d("AdManager -> banner native ad is loading")
            }
        }
    }

    /**
     * Same flow as showBannerNativeAd, for the poster slot and its listener.
     */
    fun showPosterNativeAd() {
        posterNativeAd?.let {
            Timber.d("AdManager -> poster native ad available")
            posterNativeAdOnAdLoadedListener.onAdLoaded(it)
        } ?: posterAdLoader?.let {
            if (!it.isLoading) {
                Timber.d("AdManager -> poster native ad began to load")
                it.loadAd(AdRequest.Builder().build())
            } else {
                Timber.d("AdManager -> poster native ad is loading")
            }
        }
    }

    //endregion


    fun populateFullNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the media view.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        
        // Ensure images loaded into the MediaView are scaled to fit within the view's bounds
        adView.mediaView?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            // Any ImageView attached to the media view after this point keeps its aspect ratio and
            // fits inside the view's bounds.
            override fun onChildViewAdded(parent: android.view.View?, child: android.view.View?) {
                if (child is android.widget.ImageView) {
                    child.adjustViewBounds = true
                    child.scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
                }
            }
            override fun onChildViewRemoved(parent: android.view.View?, child: android.view.View?) {}
        })

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        // These lookups must match the layout: the casts below throw if the headline, body or
        // call-to-action view is missing or of another type.
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        (adView.headlineView as TextView).text = nativeAd.headline.truncateWithEllipsis(25)

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.

        adView.mediaView?.setVisibility(if (null == nativeAd.mediaContent) android.view.View.GONE else android.view.View.VISIBLE)

        nativeAd.mediaContent?.let {
            adView.mediaView?.setMediaContent(it)
        }

        adView.bodyView?.setVisibility(if (null == nativeAd.body) android.view.View.GONE else android.view.View.VISIBLE);
        (adView.bodyView as TextView).text = nativeAd.body.truncateWithEllipsis(90)

        adView.callToActionView?.setVisibility(if (null == nativeAd.callToAction) android.view.View.GONE else android.view.View.VISIBLE);
        (adView.callToActionView as Button).text = nativeAd.callToAction

        adView.iconView?.setVisibility(if (null == nativeAd.icon) android.view.View.GONE else android.view.View.VISIBLE)
        // The drawable is set only when the icon has one.
        nativeAd.icon?.drawable?.let {
            (adView.iconView as ImageView).setImageDrawable(it)
        }

        if (null != nativeAd.adChoicesInfo) {
            adView.adChoicesView = AdChoicesView(application)
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }


    /**
     * Fills the offline banner layout from an OfflineAd, using src as an image resource id. A
     * click on the call-to-action button goes to a ViewActionListener built from the same ad.
     */
    fun bindOfflineAd(
        offlineAd: OfflineAd,
        offlineAdBannerBinding: OfflineAdBannerBinding
    ) {
        offlineAdBannerBinding.appIcon.setImageResource(offlineAd.src)
        offlineAdBannerBinding.headline.text = offlineAd.title
        offlineAdBannerBinding.bodyText.text = offlineAd.description
        offlineAdBannerBinding.callToAction.setOnClickListener(ViewActionListener(offlineAd))
    }


    /**
     * Same binding as populateFullNativeAdView, for layouts without a media view, so no MediaView
     * is registered or resized.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView).text = nativeAd.headline.truncateWithEllipsis(25)

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        adView.bodyView?.setVisibility(if (null == nativeAd.body) android.view.View.GONE else android.view.View.VISIBLE);
        (adView.bodyView as TextView).text = nativeAd.body.truncateWithEllipsis(90)

        adView.callToActionView?.setVisibility(if (null == nativeAd.callToAction) android.view.View.GONE else android.view.View.VISIBLE);
        (adView.callToActionView as Button).text = nativeAd.callToAction

        adView.iconView?.setVisibility(if (null == nativeAd.icon) android.view.View.GONE else android.view.View.VISIBLE)
        nativeAd.icon?.drawable?.let {
            (adView.iconView as ImageView).setImageDrawable(it)
        }

        if (null != nativeAd.adChoicesInfo) {
            adView.adChoicesView = AdChoicesView(application)
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }


    /**
     * Tracking starts at creation, so currentActivity is set before the start callback builds the
     * loaders.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is MainActivity) {
            Timber.d("onActivityCreated")
            currentActivity = activity
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity) {
            Timber.d("onActivityDestroyed")
            // Native ads get destroy() before their references are dropped. Full-screen ads are
            // only forgotten, so later show calls find nothing until a new load finishes.
            bannerNativeAd?.destroy()
            bannerNativeAd = null
            posterNativeAd?.destroy()
            posterNativeAd = null
            appOpenAd = null
            interstitialAd = null
            rewardedInterstitialAd = null
            currentActivity = null
            // Its own activity gone, the manager stops listening: the next activity has its own.
            if (activity === ownActivity) {
                application.unregisterActivityLifecycleCallbacks(this)
                ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
            }
        }
    }


    override fun onActivityPaused(activity: Activity) {
        if (activity is MainActivity) {
            Timber.d("onActivityPaused")
        }
    }

    /**
     * Resuming brings the activity back as the host for full-screen ads after another MainActivity
     * instance has taken that role.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity is MainActivity) {
            Timber.d("onActivityResumed")
            currentActivity = activity
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity is MainActivity) {
            Timber.d("onActivitySaveInstanceState")
        }
    }

    /**
     * Each start rebuilds both native loaders on this activity and replaces the earlier loaders.
     * Ads already cached in bannerNativeAd or posterNativeAd stay.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity is MainActivity) {
            Timber.d("onActivityStarted")
            currentActivity = activity
            if (ownActivity == null) ownActivity = activity

            val bannerBuilder = AdLoader.Builder(activity, activity.getString(R.string.admob_native_history))

            bannerBuilder.forNativeAd(NativeAdLoadListener(activity, this, 0))
            bannerBuilder.withNativeAdOptions(nativeAdOptions)

            bannerBuilder.withAdListener(
                object : AdListener() {
                    // The failure goes to the screen's listener, which must already be set.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.d("AdManager -> Failed to load banner native ad with error $adError")
                        bannerNativeAdOnAdFailedToLoadListener.onAdFailedToLoad(adError)
                    }

                    // An impression uses up the cached ad, so it is destroyed and cleared. The
                    // next showBannerNativeAd then loads a new one instead of handing out the same
                    // ad again.
                    override fun onAdImpression() {
                        Timber.d("AdManager -> banner native ad onAdImpression")
                        bannerNativeAd?.destroy()
                        bannerNativeAd = null
                    }
                }
            )
            bannerAdLoader = bannerBuilder.build()

            val posterBuilder = AdLoader.Builder(activity, activity.getString(R.string.admob_native_translate))

            posterBuilder.forNativeAd(NativeAdLoadListener(activity, this, 1))
            posterBuilder.withNativeAdOptions(nativeAdOptions)

            posterBuilder.withAdListener(
                object : AdListener() {

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.d("AdManager -> Failed to load poster native ad with error $adError")
                        // Passed to the poster failure listener, which must already be set.
                        posterNativeAdOnAdFailedToLoadListener.onAdFailedToLoad(adError)
                    }

                    // Same reasoning as the banner slot: after an impression, the next
                    // showPosterNativeAd loads a fresh ad.
                    override fun onAdImpression() {
                        Timber.d("AdManager -> poster native ad onAdImpression")
                        posterNativeAd?.destroy()
                        posterNativeAd = null
                    }
                }
            )
            posterAdLoader = posterBuilder.build()
        }
    }


    override fun onActivityStopped(activity: Activity) {
        if (activity is MainActivity) {
            Timber.d("onActivityStopped")
        }
    }


    /**
     * Single-method interfaces, so callers can pass a lambda where a listener is expected.
     */
    fun interface BannerNativeAdOnAdLoadedListener {
        fun onAdLoaded(nativeAd: NativeAd)
    }

    /**
     * Will be called, if native ad has loaded successfully.
     *
     * @param onAdLoadedListener  your custom `PosterNativeAdOnAdLoadedListener` class
     */
    fun setPosterNativeAdOnAdLoadedListener(onAdLoadedListener: PosterNativeAdOnAdLoadedListener) {
        posterNativeAdOnAdLoadedListener = onAdLoadedListener
    }

    fun interface PosterNativeAdOnAdLoadedListener {
        fun onAdLoaded(nativeAd: NativeAd)
    }

    /**
     * Will be called, if native ad did fail to load.
     *
     * @param onAdFailedToLoadListener your custom `PosterNativeAdOnAdFailedToLoadListener` class
     */
    fun setPosterNativeAdOnAdFailedToLoadListener(onAdFailedToLoadListener: PosterNativeAdOnAdFailedToLoadListener) {
        posterNativeAdOnAdFailedToLoadListener = onAdFailedToLoadListener
    }


    fun interface PosterNativeAdOnAdFailedToLoadListener {
        fun onAdFailedToLoad(adError: LoadAdError)
    }

    fun interface BannerNativeAdOnAdFailedToLoadListener {
        fun onAdFailedToLoad(adError: LoadAdError)
    }

    /**
     * Loads an interstitial for showInterstitialAd. One load runs at a time, and a loaded ad is kept
     * until it is shown; InterstitialLoadCallback stores the result and clears the flag.
     */
    fun loadInterstitial() {
        if (isInterstitialLoading || interstitialAd != null) return
        // Set before the asynchronous load starts, so a second call during it returns early.
        isInterstitialLoading = true
        InterstitialAd.load(
            application,
            application.getString(R.string.admob_interstitial),
            AdRequest.Builder().build(),
            InterstitialLoadCallback(this)
        )
    }

    /**
     * A translation result is on screen: its card gets the poster native ad.
     */
    fun onResultShown() = showPosterNativeAd()

    /**
     * The result was cleared with no review due: the interstitial shows, once the interval allows.
     */
    fun onResultCleared() = showInterstitialAd()

    fun showInterstitialAd() {
        Timber.d("showInterstitial")
        if (isTimePassed()) {
            // Shows nothing if the interval has not passed, no activity is current or no
            // interstitial is loaded. This method never starts a load.
            currentActivity?.let {
                interstitialAd?.show(it)
            }
        }
    }
    /**
     * Handles three states. A cached ad is shown at once. With no ad and no load running, a load
     * starts behind the progress dialog. With a load already running, the dialog is only reopened.
     * loadFailed runs when loading or showing fails; onCanceled runs when the ad arrives after the
     * dialog was dismissed.
     */
    fun showRewardedInterstitialAd(
        onUserEarnedRewardListener: OnUserEarnedRewardListener,
        loadFailed: () -> Unit,
        onCanceled: () -> Unit
    ) {
        rewardedInterstitialAd?.let {
            currentActivity?.let { activity ->
                it.show(activity, onUserEarnedRewardListener)
            } ?: run {
                Timber.w("AdManager -> currentActivity is null at rInterstitialAd?.show()")
                application.showToast(application.getString(R.string.something_went_wrong))
            }
        } ?: run {
            if (!isRewardedLoading) {
                currentActivity?.let { activity ->
                    isRewardedLoading = true
                    progressDialog?.let {
                        if (!it.isShowing) it.show()
                    }
                    // The callbacks keep this same activity for showing, even if currentActivity
                    // changes before the load finishes.
                    RewardedInterstitialAd.load(
                        activity,
                        activity.getString(R.string.admob_rewarded_interstitial),
                        AdRequest.Builder().build(),
                        object : RewardedInterstitialAdLoadCallback() {

                            override fun onAdFailedToLoad(adError: com.google.android.gms.ads.LoadAdError) {
                                isRewardedLoading = false
                                rewardedInterstitialAd = null
                                // The dialog is closed before loadFailed runs, so the caller can
                                // show its own reaction.
                                progressDialog?.let { dialog ->
                                    if (dialog.isShowing) dialog.dismiss()
                                } ?: run {
                                    Timber.w("AdManager -> progressDialog is null")
                                    activity.application.showToast(activity.application.getString(R.string.something_went_wrong))
                                }

                                val error = "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
                                Timber.d("AdManager -> Failed to load rewarded interstitial ad with error $error")
                                loadFailed()
                            }

                            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                                Timber.d("AdManager -> rewarded interstitial ad was loaded.")
                                isRewardedLoading = false
                                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        Timber.d("AdManager -> rewarded interstitial ad was dismissed.")
                                        // Clearing after dismissal means each rewarded ad is shown
                                        // once. The dismiss time is not updated here, so rewarded
                                        // ads do not hold back interstitials or app open ads.
                                        rewardedInterstitialAd = null
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        // Called when ad fails to show.
                                        Timber.d("AdManager -> rewarded interstitial ad failed to show.")
                                        rewardedInterstitialAd = null
                                        loadFailed()
                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                        Timber.d("AdManager -> rewarded interstitial ad showed fullscreen content.")
                                    }
                                }
                                // The ad is stored before the dialog check. If the user cancelled,
                                // onCanceled runs and the ad stays cached, and the next call shows
                                // it without loading.
                                rewardedInterstitialAd = ad
                                progressDialog?.let { dialog ->
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                        rewardedInterstitialAd?.show(activity, onUserEarnedRewardListener)
                                    } else {
                                        onCanceled()
                                    }
                                } ?: run {
                                    Timber.w("AdManager -> progressDialog is null")
                                    activity.application.showToast(activity.application.getString(R.string.something_went_wrong))
                                }
                            }
                        }
                    )
                } ?: run {
                    Timber.w("AdManager -> currentActivity is null at createRewardedInterstitial")
                    application.showToast(application.getString(R.string.something_went_wrong))
                }
            } else {
                // A load is already under way: reopening the dialog lets its result, when it
                // arrives, show the ad instead of running onCanceled.
                progressDialog?.let {
                    if (!it.isShowing) it.show()
                } ?: run {
                    Timber.w("AdManager -> progressDialog is null")
                    application.showToast(application.getString(R.string.something_went_wrong))
                }
            }
        }
    }


    //region OnLifecycle
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Runs when the whole app comes to the foreground, not per activity. Example: an ad loaded
        // an hour ago, none on screen, last dismissal 100 s ago and an interval of 60 means it
        // shows. If any check fails, a new app open ad is requested instead.
        Timber.d("onStart")
        Timber.d("isShowingAd: ${!isShowingAd}, isAdAvailable: $isAppOpenAdAvailable, isTimePassed(): ${isTimePassed()}")
        if (!isShowingAd && isAppOpenAdAvailable && isTimePassed()) {
            Timber.d("Will show ad")
            val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                // The used ad is dropped and a replacement requested at once. The dismiss time
                // restarts the interval that interstitials share.
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isShowingAd = false
                    loadAppOpenAd()
                    lastFullScreenDismissTime = SystemClock.elapsedRealtime()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                }

                override fun onAdShowedFullScreenContent() {
                    // The flag lives in the companion, so it blocks a second app open ad from any
                    // instance while this one is on screen.
                    isShowingAd = true
                }
            }
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            currentActivity?.let {
                appOpenAd?.show(it)
            } ?: run {
                Timber.w("AdManager -> currentActivity is null at appOpenAd?.show()")
                application.showToast(application.getString(R.string.something_went_wrong))
            }
        } else {
            Timber.d("Can not show ad")
            loadAppOpenAd()
        }
    }
    //endregion

}
