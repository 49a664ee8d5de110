/*
 * Shows the user's favourite translations as a paged list, with an options-menu action that
 * deletes them all and a native ad banner below the list. The ViewModel's favouritePages flow is
 * collected in the view lifecycle scope and submitted to a TranslateModelAdapter. The adapter's
 * load-state listener then toggles the empty view and the delete item that onCreateOptionsMenu
 * stored in deleteMenuItem. Tapping a row navigates to the translate screen with its saved text
 * and languages, and tapping its action button flips the favourite flag and saves it through the
 * ViewModel. A screen view is logged to Firebase Analytics on every resume.
 */
package com.evdavik.translator.ui.favourite

import android.os.Bundle
import com.evdavik.translator.databinding.FavouriteFragmentBinding
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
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
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class FavouriteFragment :
    Hilt_FavouriteFragment<FavouriteFragmentBinding>(R.layout.favourite_fragment),
    TranslateModelAdapter.OnItemClickListener,
    TranslateModelAdapter.OnActionClickListener {

    /**
     * viewModels() scopes the ViewModel to this fragment, so favouritePages and its cached pages
     * outlive configuration changes that recreate the view.
     */
    val viewModel: FavouriteViewModel by viewModels()
    /**
     * Kept so the load-state listener can show or hide the delete action; it stays null until
     * onCreateOptionsMenu runs, and the safe calls skip the toggle until then.
     */
    var deleteMenuItem: MenuItem? = null

    companion object

    @Inject
    lateinit var adsManager: AdsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this opt-in onCreateOptionsMenu is never called, so the delete action would not
        // appear and deleteMenuItem would stay null.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes any items already in the menu, so only the items from delete_menu
        // are shown.
        menu.clear()
        inflater.inflate(R.menu.delete_menu, menu)
        deleteMenuItem = menu.findItem(R.id.action_delete)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the delete click as consumed; any other item falls through to the
        // default handling.
        return if (item.itemId == R.id.action_delete) {
            // Returns at once, because the ViewModel launches the deletion in its own scope.
            viewModel.deleteAllFavourite()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume rather than once at creation, so coming back from the translate
        // screen counts as a new view; simpleName gives "FavouriteFragment" and canonicalName
        // gives "com.evdavik.translator.ui.favourite.FavouriteFragment".
        val bundle = bundleOf(
            Pair(FirebaseAnalytics.Param.SCREEN_NAME, FavouriteFragment::class.java.simpleName),
            Pair(FirebaseAnalytics.Param.SCREEN_CLASS, FavouriteFragment::class.java.canonicalName)
        )
        // analytics is nullable, and the safe call skips logging while it is null.
        FirebaseAnalyticsInitializer.analytics?.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TranslateModelAdapter()
        adapter.apply {
            setOnItemClickListener(this@FavouriteFragment)
            setOnActionClickListener(this@FavouriteFragment)
            // Once everything is loaded, toggle the empty view and the delete action
            addLoadStateListener {
                // Both conditions must hold before itemCount is read, so it is the full list size
                // and not a partial page; for example, 0 items shows the empty view and hides
                // delete, while 3 items do the reverse.
                if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached) {
                    if (itemCount < 1) {
                        Timber.d("recyclerView -> is empty")
                        // The binding is only touched while the fragment is added, because this
                        // listener can fire after it has been detached; the menu item is toggled
                        // regardless.
                        if (isAdded) {
                            binding.emptyView.root.isVisible = true
                        }
                        deleteMenuItem?.isVisible = false
                    } else {
                        Timber.d("recyclerView -> is not empty")
                        if (isAdded) {
                            binding.emptyView.root.isVisible = false
                        }
                        deleteMenuItem?.isVisible = true
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends for as long as the view lives, and each new PagingData replaces
            // the previous one in the adapter.
            binding.recyclerView.adapter = adapter
            viewModel.favouritePages.collect {
                adapter.submitData(it)
            }
        }
        adsManager.apply {
            // Both listeners are assigned before showBannerNativeAd is called at the end of this
            // block.
            bannerNativeAdOnAdLoadedListener = object : AdsManager.BannerNativeAdOnAdLoadedListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    if (isAdded) {
                        Timber.d("AdManager -> nativeAd onAdShowed")
                        // A fresh banner layout is inflated for each loaded ad, and removeAllViews
                        // clears the container first so it never holds more than one ad.
                        val nativeAdBannerBinding = NativeAdBannerBinding.inflate(layoutInflater)
                        populateNativeAdView(nativeAd, nativeAdBannerBinding.root)
                        binding.adView.removeAllViews()
                        binding.adView.addView(nativeAdBannerBinding.root)
                    }
                }
            }
            // On failure, an offline banner bound with Constants.upFileAd takes the same slot,
            // replacing whatever the container held.
            bannerNativeAdOnAdFailedToLoadListener =
                object : AdsManager.BannerNativeAdOnAdFailedToLoadListener {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        if (isAdded) {
                            Timber.d("AdManager -> nativeAd onAdFailedToShow")
                            val offlineAdBannerBinding =
                                OfflineAdBannerBinding.inflate(layoutInflater)
                            bindOfflineAd(
                                Constants.upFileAd,
                                offlineAdBannerBinding
                            )
                            binding.adView.removeAllViews()
                            binding.adView.addView(offlineAdBannerBinding.rootLayout)
                        }
                    }
                }
            showBannerNativeAd()
        }
    }

    override fun onTranslateClick(translateModel: TranslateModel) {
        val source = translateModel.source
        val sourceLanguage = translateModel.sourceLanguage
        val targetLanguage = translateModel.targetLanguage
        // The row's source text and both languages are passed as the navigation arguments
        // translateText, source and target.
        val action = FavouriteFragmentDirections
            .actionFavouriteFragmentToTranslateFragment(
                translateText = source,
                source = sourceLanguage,
                target = targetLanguage
            )
        findNavController().navigateSafely(action)
    }

    override fun onTranslateActionClick(view: View, translateModel: TranslateModel) {
        // The adapter's own item is changed in place and only the tapped button is redrawn, so the
        // list is not reloaded; for example, a favourite item becomes non-favourite and shows the
        // outline icon. The cast requires the action view to be an ImageButton.
        translateModel.isFavourite = !translateModel.isFavourite
        Timber.d("isFavourite -> ${translateModel.source}.isFavourite set to ${translateModel.isFavourite}")
        (view as ImageButton).setImageResource(
            if (translateModel.isFavourite)
                R.drawable.ic_baseline_favorite_24
            else
                R.drawable.ic_baseline_favorite_border_24
        )
        // Saves the toggled flag through the repository, launched in viewModelScope.
        viewModel.update(translateModel)
    }

}
