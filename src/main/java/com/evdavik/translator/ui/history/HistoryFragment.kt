/*
 * Shows the saved translation history as a paged list with a way to mark favourites, open an item
 * in the translate screen, clear all entries and show a banner ad. Pages flow from the view
 * model's pagingDataFlow into a TranslateModelAdapter. The adapter's load-state listener then
 * toggles the empty view and the delete menu item. That menu item is the one piece of state shared
 * between the options-menu callbacks and the listener. The ad listeners are assigned first, and
 * showBannerNativeAd is called after them.
 */
package com.evdavik.translator.ui.history

import android.os.Bundle
import com.evdavik.translator.databinding.HistoryFragmentBinding
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.adapter.TranslateModelAdapter
import com.evdavik.translator.data.model.TranslateModel
import com.evdavik.translator.databinding.NativeAdBannerBinding
import com.evdavik.translator.databinding.OfflineAdBannerBinding
import com.evdavik.translator.extension.navigateSafely
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.evdavik.translator.utils.AdsManager
import com.evdavik.translator.utils.Constants
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment<HistoryFragmentBinding>(R.layout.history_fragment), TranslateModelAdapter.OnItemClickListener, TranslateModelAdapter.OnActionClickListener {

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Set in onCreateOptionsMenu and read by the load-state listener. It stays null until the menu
     * is built, so visibility changes reported before then are dropped by the safe calls.
     */
    private var deleteMenuItem: MenuItem? = null

    private val viewModel by viewModels<HistoryViewModel>()
    /**
     * Flips the flag on the item object itself and swaps the icon right away, without waiting for
     * the list to reload. The cast assumes the clicked view is an ImageButton.
     */
    override fun onTranslateActionClick(v: View, translateModel: TranslateModel) {
        translateModel.isFavourite = !translateModel.isFavourite
        Timber.d("isFavourite -> ${translateModel.source}.isFavourite set to ${translateModel.isFavourite}")
        (v as ImageButton).setImageResource(
            if (translateModel.isFavourite) R.drawable.ic_baseline_favorite_24
            else R.drawable.ic_baseline_favorite_border_24
        )
        // Runs in viewModelScope rather than the view's scope, so the update is not cancelled when
        // the fragment's view is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.repository.update(translateModel)
        }
    }

    /**
     * Sends the item's source text and both language values to the translate screen as string
     * arguments.
     */
    override fun onTranslateClick(translateModel: TranslateModel) {
        val translateText = translateModel.source
        val source = translateModel.sourceLanguage
        val target = translateModel.targetLanguage

        val action = HistoryFragmentDirections.ActionHistoryFragmentToTranslateFragment(
            translateText, source, target
        )

        findNavController().navigateSafely(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items already in the menu, so only the delete menu's items remain.
        menu.clear()
        inflater.inflate(R.menu.delete_menu, menu)
        deleteMenuItem = menu.findItem(R.id.action_delete)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete -> {
                // No view is changed here; the empty view and the delete item only follow what the
                // load-state listener later reports.
                viewModel.viewModelScope.launch {
                    viewModel.repository.deleteAll()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while analytics is null; logged on every resume, so coming back to this
        // screen counts as another view.
        FirebaseAnalyticsInitializer.analytics?.logEvent("screen_view", bundleOf(
            "screen_name" to HistoryFragment::class.java.simpleName,
            "screen_class" to HistoryFragment::class.java.canonicalName
        ))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = TranslateModelAdapter()
        adapter.apply {
            // set click listeners
            setOnItemClickListener(this@HistoryFragment)
            setOnActionClickListener(this@HistoryFragment)
            addLoadStateListener {
                // Acts only after a refresh has finished and appending has hit the end, so
                // itemCount is the final count. For example, 0 items shows the empty view and
                // hides delete, while 3 items hides the empty view and shows delete. The isAdded
                // checks keep binding from being touched after the fragment is detached.
                if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached) {
                    if (adapter.itemCount < 1) {
                        Timber.d("recyclerView -> is empty")
                        if (isAdded) {
                            binding.emptyView.root.visibility = View.VISIBLE
                        }
                        deleteMenuItem?.isVisible = false
                    } else {
                        Timber.d("recyclerView -> is not empty")
                        if (isAdded) {
                            binding.emptyView.root.visibility = View.GONE
                        }
                        deleteMenuItem?.isVisible = true
                    }
                }
            }
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        // collectLatest drops an unfinished submitData call when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.recyclerView.adapter = adapter
            viewModel.pagingDataFlow.collectLatest {
                adapter.submitData(it)
            }
        }

        adsManager.apply {

            // populate the banner with the native ad once it loads
            bannerNativeAdOnAdLoadedListener = object : AdsManager.BannerNativeAdOnAdLoadedListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    if (isAdded) {
                        Timber.d("AdManager -> nativeAd onAdShowed")
                        // A fresh banner is inflated on each load, and removeAllViews ensures the
                        // container holds only that one banner.
                        val nativeAdBannerBinding = NativeAdBannerBinding.inflate(layoutInflater)
                        populateNativeAdView(
                            nativeAd, nativeAdBannerBinding.root
                        )
                        binding.adView.removeAllViews()
                        binding.adView.addView(nativeAdBannerBinding.root)
                    }
                }
            }
            bannerNativeAdOnAdFailedToLoadListener =
                object : AdsManager.BannerNativeAdOnAdFailedToLoadListener {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        if (isAdded) {
                            Timber.d("AdManager -> nativeAd onAdFailedToShow")

                            // When the native ad fails, a local fallback banner is bound with
                            // Constants.upFileAd in its place.
                            val offlineAdBannerBinding = OfflineAdBannerBinding.inflate(layoutInflater)
                            bindOfflineAd(
                                Constants.upFileAd,
                                offlineAdBannerBinding
                            )
                            binding.adView.removeAllViews()
                            binding.adView.addView(offlineAdBannerBinding.rootLayout)
                        }
                    }
                }
        }
        adsManager.showBannerNativeAd()
    }
}
