/*
 * Shows a searchable list of translation languages in which each row's action button downloads or
 * deletes that language's offline model, with a native ad banner in the adView container.
 * onViewCreated binds the view model and a LanguageAdapter whose callbacks come back to this
 * fragment. onLanguageActionClick then calls the view model's repository to delete or download,
 * depending on whether the row is already available. Text typed into the options-menu SearchView
 * is passed to the adapter's filter. Both ad listeners are set on the injected AdsManager before
 * showBannerNativeAd runs, so either outcome replaces the contents of adView.
 */
package com.evdavik.translator.ui.offline

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.adapter.LanguageAdapter
import com.evdavik.translator.data.model.AvailableLanguage
import com.evdavik.translator.data.repository.DownloadedModelsOrInsetsListener
import com.evdavik.translator.databinding.NativeAdBannerBinding
import com.evdavik.translator.databinding.OfflineAdBannerBinding
import com.evdavik.translator.databinding.OfflineFragmentBinding
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.evdavik.translator.utils.AdsManager
import com.evdavik.translator.utils.Constants
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class OfflineFragment :
    Hilt_OfflineFragment<OfflineFragmentBinding>(R.layout.offline_fragment),
    LanguageAdapter.OnItemClickListener,
    LanguageAdapter.OnActionClickListener,
    SearchView.OnQueryTextListener {
    private val viewModel: OfflineViewModel by viewModels()

    @Inject
    lateinit var adsManager: AdsManager
    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment never gets onCreateOptionsMenu, so the search field would
        // not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items already added by the host activity, so the language menu is not added on
        // top of them twice.
        menu.clear()
        inflater.inflate(R.menu.language_menu, menu)
        menu.findItem(R.id.action_sync).isVisible = false
        val searchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchableInfo = searchManager.getSearchableInfo(requireActivity().componentName)
        (menu.findItem(R.id.action_search).actionView as SearchView).apply {
            setSearchableInfo(searchableInfo)
            // Sends every keystroke to onQueryTextChange, which filters the list as the user
            // types.
            setOnQueryTextListener(this@OfflineFragment)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true to mark the submit as handled; filtering has already been done by
     * onQueryTextChange.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = true

    override fun onQueryTextChange(query: String?): Boolean {
        // Skips filtering when the fragment is not attached; a null adapter also makes this a
        // no-op.
        if (isAdded) {
            binding.adapter?.let { adapter ->
                adapter.filter.filter(query)
            }
        }
        return true
    }


    override fun onResume() {
        super.onResume()
        // Analytics is nullable, so nothing is logged when it has not been set up.
        FirebaseAnalyticsInitializer.analytics?.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "OfflineFragment",
                FirebaseAnalytics.Param.SCREEN_CLASS to OfflineFragment::class.java.canonicalName
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets LiveData read by the layout through vm update the bound views for this fragment's
        // lifecycle.
        binding.lifecycleOwner = this@OfflineFragment
        binding.vm = viewModel
        binding.adapter = LanguageAdapter().apply {
            itemClickListener = this@OfflineFragment
            actionClickListener = this@OfflineFragment
        }
        adsManager.apply {
            // Both listeners are assigned before showBannerNativeAd is called, so they are in
            // place for whichever result comes back.
            bannerNativeAdOnAdLoadedListener = AdsManager.BannerNativeAdOnAdLoadedListener { nativeAd ->
                if (isAdded) {
                    Timber.d("AdManager -> nativeAd onAdShowed")
                    val adLayoutBinding = NativeAdBannerBinding.inflate(layoutInflater)
                    populateNativeAdView(
                        nativeAd,
                        adLayoutBinding.root
                    )
                    // Clearing first keeps a single ad view in the container even if the callbacks
                    // fire more than once.
                    binding.adView.removeAllViews()
                    binding.adView.addView(adLayoutBinding.root)
                }
            }
            bannerNativeAdOnAdFailedToLoadListener =
                AdsManager.BannerNativeAdOnAdFailedToLoadListener { // Handle the failure by logging, altering the UI, and so on.
                    // On failure, an offline banner bound from Constants.upFileAd is shown in the
                    // same slot instead.
                    if (isAdded) {
                        Timber.d("AdManager -> nativeAd onAdFailedToShow")
                        val adLayoutBinding =
                            OfflineAdBannerBinding.inflate(layoutInflater)
                        bindOfflineAd(Constants.upFileAd, adLayoutBinding)
                        binding.adView.removeAllViews()
                        binding.adView.addView(adLayoutBinding.rootLayout)
                    }
                }
            showBannerNativeAd()
        }

        // The insets listener goes on the activity's content view, not on this fragment's own
        // view, and is handled by DownloadedModelsOrInsetsListener with this fragment.
        val decorView = requireActivity().window.decorView
        val contentView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
        ViewCompat.setOnApplyWindowInsetsListener(
            contentView,
            DownloadedModelsOrInsetsListener(this@OfflineFragment)
        )
    }

    /**
     * Tapping a row does nothing; only the row's action button has an effect.
     */
    override fun onLanguageClick(position: Int, item: AvailableLanguage) {
    }

    override fun onLanguageActionClick(position: Int, item: AvailableLanguage) {
        // isAvailable is true for codes found in the downloaded list, so the button deletes an
        // existing model and downloads a missing one.
        if (item.isAvailable) {
            Timber.d("delete ${item.code}")
            viewModel.repository.deleteModel(item.code)
        } else {
            Timber.d("download ${item.code}")
            viewModel.repository.downloadModel(item.code)
        }
    }

}
