/*
 * Shows a paged list of notifications and opens a bottom-sheet dialog with the full title, time
 * and HTML body of an item, either when it is tapped or when a model arrives through navigation
 * arguments. Pages come from the view model's flow into a NotificationAdapter. The adapter's
 * load-state listener toggles the empty view and the delete action once the final result is known.
 * The delete action lives in deleteMenuItem, which is shared between menu creation and that
 * listener. A native ad is placed in the top frame, with an offline banner as the fallback when
 * loading fails.
 */
package com.evdavik.translator.ui.notification

import android.content.Context
import com.evdavik.translator.databinding.NotificationFragmentBinding
import android.os.Bundle
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.adapter.NotificationAdapter
import com.evdavik.translator.data.model.NotificationModel
import com.evdavik.translator.databinding.NativeAdBannerBinding
import com.evdavik.translator.databinding.NotificationViewBinding
import com.evdavik.translator.databinding.OfflineAdBannerBinding
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.evdavik.translator.utils.AdsManager
import com.evdavik.translator.utils.Constants
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment<NotificationFragmentBinding>(R.layout.notification_fragment),
    NotificationAdapter.OnItemClickListener {

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Null until onCreateOptionsMenu runs, so any visibility update the load-state listener makes
     * before then is skipped by the safe call.
     */
    private var deleteMenuItem: MenuItem? = null

    private val navArgs by navArgs<NotificationFragmentArgs>()
    private val viewModel by viewModels<NotificationViewModel>()

    override fun onNotificationClick(notificationModel: NotificationModel) {
        showNotificationDialog(requireContext(), notificationModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this flag onCreateOptionsMenu is not called, deleteMenuItem stays null and the
        // delete action never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items already in the menu, so it starts with only what delete_menu inflates.
        menu.clear()

        inflater.inflate(R.menu.delete_menu, menu)
        deleteMenuItem = menu.findItem(R.id.action_delete)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete -> {
                // deleteAll launches a coroutine and returns at once, so the selection is reported
                // as handled before the deletion finishes.
                viewModel.deleteAll()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first display; if the analytics instance is null,
        // nothing is logged.
        FirebaseAnalyticsInitializer.analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "NotificationFragment", FirebaseAnalytics.Param.SCREEN_CLASS to NotificationFragment::class.java.canonicalName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = NotificationAdapter()
        adapter.setOnItemClickListener(this)

        // Acts only when refresh is idle and appending has reached the end, so the item count is
        // final. For example, zero stored rows give itemCount 0, which shows the empty view and
        // hides delete.
        adapter.addLoadStateListener { loadState ->
            if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                if (adapter.itemCount < 1) {
                    Timber.d("recyclerView -> is empty")

                    // The listener can fire after the fragment is detached, so the binding is
                    // touched only while it is added.
                    if (isAdded()) binding.emptyView.root.visibility = View.VISIBLE
                    deleteMenuItem?.isVisible = false
                } else {
                    Timber.d("recyclerView -> is not empty")

                    if (isAdded()) binding.emptyView.root.visibility = View.GONE
                    deleteMenuItem?.isVisible = true
                }
            }
        }

        // Collection is tied to the view lifecycle, and collectLatest cancels the previous
        // submitData when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.recyclerView.adapter = adapter
            viewModel.pagingFlow.collectLatest {
                adapter.submitData(it)
            }
        }

        // Both listeners are assigned before showBannerNativeAd is called, so the load result has
        // somewhere to go.
        adsManager.bannerNativeAdOnAdLoadedListener = object : AdsManager.BannerNativeAdOnAdLoadedListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                if (isAdded()) {
                    Timber.d("AdManager -> nativeAd onAdShowed")

                    val nativeAdBannerBinding = NativeAdBannerBinding.inflate(layoutInflater)
                    adsManager.populateNativeAdView(nativeAd, nativeAdBannerBinding.root)
                    // Clearing first makes the ad replace whatever the frame holds instead of
                    // stacking on it.
                    binding.topFrame.removeAllViews()
                    binding.topFrame.addView(nativeAdBannerBinding.root)
                }
            }
        }
        adsManager.bannerNativeAdOnAdFailedToLoadListener = object : AdsManager.BannerNativeAdOnAdFailedToLoadListener {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                if (isAdded()) {
                    Timber.d("AdManager -> nativeAd onAdFailedToShow")

                    val offlineAdBannerBinding = OfflineAdBannerBinding.inflate(layoutInflater)
                    adsManager.bindOfflineAd(Constants.upFileAd, offlineAdBannerBinding)
                    binding.topFrame.removeAllViews()
                    binding.topFrame.addView(offlineAdBannerBinding.rootLayout)
                }
            }
        }
        adsManager.showBannerNativeAd()

        // When the screen is opened with a model, its dialog is shown straight away, on top of the
        // list.
        navArgs.notificationModel?.let { model ->
            showNotificationDialog(requireContext(), model)
        }
    }

    /**
     * Inflates with the fragment's layoutInflater, while the dialog itself uses the given context.
     */
    fun showNotificationDialog(context: Context, model: NotificationModel) {
        val contentView = NotificationViewBinding.inflate(layoutInflater)

        val title = contentView.txtTitle
        val time = contentView.txtTime
        val body = contentView.txtBody

        title.text = model.title
        // Show "Now" instead of a zero-minute relative time
        time.text = DateUtils.getRelativeTimeSpanString(model.millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString().let {
            // Only that exact string is replaced; every other relative-time text passes through
            // unchanged.
            when (it) {
                "0 min. ago" -> "Now"
                else -> it
            }
        }
        // Needed so that links produced by fromHtml respond to taps.
        body.movementMethod = LinkMovementMethod.getInstance()
        // Legacy mode separates block-level HTML elements with blank lines.
        body.text = HtmlCompat.fromHtml(model.body, HtmlCompat.FROM_HTML_MODE_LEGACY)

        val dialog = BottomSheetDialog(context)
        dialog.setContentView(contentView.root)

        dialog.show()
    }
}
