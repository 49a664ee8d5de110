/*
 * Shows the list of translation languages and lets the user filter it through a search view,
 * download or delete each language's model, and pick a language for the slot named by the
 * navigation argument key. The view model is built lazily from that key through an injected
 * assisted factory. The data-binding layout receives both the view model and a LanguageAdapter
 * whose item and action clicks come back to this fragment. A pick is written through
 * storeValueInViewModelScope with navigateUp passed as its callback, and source and target are
 * swapped when the pick would make them equal. Ad listeners and a window-insets listener are
 * attached once the view exists.
 */
package com.evdavik.translator.ui.language

import android.app.Dialog
import com.evdavik.translator.databinding.LanguageFragmentBinding
import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.adapter.LanguageAdapter
import com.evdavik.translator.adapter.ViewActionListener
import com.evdavik.translator.data.model.AvailableLanguage
import com.evdavik.translator.data.repository.DownloadedModelsOrInsetsListener
import com.evdavik.translator.databinding.NativeAdBannerBinding
import com.evdavik.translator.databinding.OfflineAdBannerBinding
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.evdavik.translator.ui.onboard.OnboardLiveDataObserver
import com.evdavik.translator.utils.AdsManager
import com.evdavik.translator.utils.Constants
import com.evdavik.translator.utils.Constants.Preference.Key.sourceLanguage
import com.evdavik.translator.utils.Constants.Preference.Key.targetLanguage
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.skydoves.bindables.R as BindablesR
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class LanguageFragment : Hilt_LanguageFragment<LanguageFragmentBinding>(R.layout.language_fragment),
    SearchView.OnQueryTextListener, LanguageAdapter.OnItemClickListener,
    LanguageAdapter.OnActionClickListener {

    /**
     * Both are read only behind isInitialized checks in onLanguageClick. This class never assigns
     * them, so until both hold values a click does nothing beyond updateLanguage. The source may
     * hold the literal "auto".
     */
    lateinit var target: String
    lateinit var source: String

    @Inject
    lateinit var adsManager: AdsManager

    private val navArgs: LanguageFragmentArgs by navArgs()
    /**
     * The delegate is lazy, so navArgs.key and the injected languageViewModelFactory are read on
     * first access, which must come after Hilt injection and after the arguments are set.
     */
    private val languageViewModel by viewModels<LanguageViewModel> {
        LanguageViewModel.provideFactory(
            languageViewModelFactory,
            navArgs.key
        )
    }

    @Inject
    lateinit var languageViewModelFactory: LanguageViewModel.AssistedFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // clear menu resources
        menu.clear()

        // inflate menu
        inflater.inflate(R.menu.language_menu, menu)

        // The searchable info comes from the hosting activity's component.
        val searchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchInfo =
            searchManager.getSearchableInfo(requireActivity().componentName)

        val searchMenuItem = menu.findItem(R.id.action_search)
        (searchMenuItem.actionView as SearchView).run {
            setSearchableInfo(searchInfo)
            setOnQueryTextListener(this@LanguageFragment)
        }

        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_sync -> {
                // The item stays disabled until insertOnlineLanguageList runs its callback, so a
                // second sync cannot start while one is pending.
                item.isEnabled = false
                languageViewModel.insertOnlineLanguageList {
                    item.isEnabled = true
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onQueryTextChange(query: String?): Boolean {
        // The guard skips filtering when a query event arrives after the fragment is detached.
        // Both the bound adapter and its filter may be null, in which case the query is dropped.
        if (isAdded) {
            val adapter = binding.adapter
            adapter?.filter?.filter(query)
        }
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning true marks the submit as handled, so the SearchView does not launch its
        // default search action. Filtering already happens on every text change.
        return true
    }

    override fun onLanguageActionClick(
        position: Int,
        language: AvailableLanguage
    ) {
        // The same button toggles the model: an available language has its model deleted and any
        // other language is downloaded, both keyed by language.code.
        if (language.isAvailable) {
            Timber.i("delete ${language.code}")
            languageViewModel.languageRepository.deleteModel(language.code)
        } else {
            Timber.i("download ${language.code}")
            languageViewModel.languageRepository.downloadModel(language.code)
        }
    }

    override fun onResume() {
        super.onResume()
        // If analytics is null the screen view is simply not logged.
        FirebaseAnalyticsInitializer.analytics?.logEvent(
            "screen_view",
            bundleOf(
                "screen_name" to "LanguageFragment",
                "screen_class" to LanguageFragment::class.java.canonicalName
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Setting the lifecycle owner lets LiveData expressions in the layout refresh.
            lifecycleOwner = this@LanguageFragment
            vm = languageViewModel

            // setup recycler view
            val mAdapter = LanguageAdapter().apply {
                itemClickListener = this@LanguageFragment
                actionClickListener = this@LanguageFragment
            }
            binding.adapter = mAdapter
            languageViewModel.selectedLanguages.observe(
                viewLifecycleOwner,
                OnboardLiveDataObserver(
                    this@LanguageFragment
                )
            )
            fetchAndShowBannerAd()

        }
        requireActivity().window.decorView.findViewById<View>(android.R.id.content)
            .run {
                // The listener is set on the activity's content view, not on this fragment's root.
                ViewCompat.setOnApplyWindowInsetsListener(this, DownloadedModelsOrInsetsListener(this@LanguageFragment))
            }
    }

    /**
     * Both listeners are assigned before showBannerNativeAd, so the shared AdsManager reports this
     * request's result to this fragment. Each callback checks isAdded because it can arrive after
     * the fragment is detached, when layoutInflater and binding are unusable. removeAllViews keeps
     * repeated results from stacking banners. On failure, an offline banner bound with
     * Constants.upFileAd takes the slot.
     */
    private fun fetchAndShowBannerAd() {
        /**
         *
         * Setup custom Banner native advance ad
         */
        adsManager.bannerNativeAdOnAdLoadedListener =
            object : AdsManager.BannerNativeAdOnAdLoadedListener {

                override fun onAdLoaded(ad: NativeAd) {
                    if (isAdded) {
                        Timber.i("AdManager -> nativeAd onAdShowed")
                        val nativeAdBannerBinding: NativeAdBannerBinding =
                            NativeAdBannerBinding.inflate(layoutInflater)
                        // This method sets the text, images and the native ad, etc into the ad
                        // view.
                        adsManager.populateNativeAdView(ad, nativeAdBannerBinding.root)
                        binding.adView.removeAllViews()
                        binding.adView.addView(nativeAdBannerBinding.root)
                    }
                }
            }

        adsManager.bannerNativeAdOnAdFailedToLoadListener =
            object : AdsManager.BannerNativeAdOnAdFailedToLoadListener {

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    if (isAdded) {
                        Timber.i("AdManager -> nativeAd onAdFailedToShow")
                        val adViewBinding: OfflineAdBannerBinding =
                            OfflineAdBannerBinding.inflate(layoutInflater)
                        adsManager.bindOfflineAd(Constants.upFileAd, adViewBinding)
                        binding.adView.removeAllViews()
                        binding.adView.addView(adViewBinding.rootLayout)
                    }
                }
            }
        adsManager.showBannerNativeAd()
    }

    /**
     * updateLanguage runs for every click, before the checks. The rest chooses between storing the
     * code as source or target, swapping, warning or just closing, depending on position,
     * navArgs.key and the current source and target.
     */
    override fun onLanguageClick(position: Int, language: AvailableLanguage) {
        Timber.i("$position, $language")
        languageViewModel.updateLanguage(language.code)
        if (::source.isInitialized && ::target.isInitialized) {
            when (position) {
                // The row at DEFAULT_INDEX is stored as the source whatever navArgs.key is.
                DEFAULT_INDEX -> {
                    languageViewModel.storeValueInViewModelScope(
                        sourceLanguage,
                        language.code,
                        NavHostFragment.findNavController(this)::navigateUp
                    )
                }
                else -> {
                    // A key other than "lng_source" or "lng_target" stores nothing and stays on
                    // screen.
                    when (navArgs.key) {
                        "lng_source" -> {
                            when {
                                // This case is checked before the swap case. For source "auto" and
                                // target "de", picking "de" would otherwise swap and write "auto"
                                // as the target. Instead, a one-button warning is shown, nothing
                                // is stored and the screen stays open.
                                source == "auto" && language.code == target -> {
                                    Timber.i("Language -> variant 1-> ${language.code}")
                                    // show a warning dialog that both languages are the same
                                    val context = requireContext()
                                    val title = getString(R.string.translate_ad_warning_title)
                                    val description = getString(R.string.lng_selected_equal_warning)
                                    val dialog = Dialog(context)
                                    val dialogView = dialog.layoutInflater
                                        .inflate(R.layout.dialog_view, null, false)

                                    // Returns Nothing, so each ?: below either yields a non-null
                                    // view or throws with the missing resource name.
                                    fun missingView(id: Int): Nothing = throw NullPointerException(
                                        "Missing required view with ID: " +
                                                dialogView.resources.getResourceName(id)
                                    )

                                    val btnCancel = ViewBindings.findChildViewById<Button>(
                                        dialogView, R.id.btn_cancel
                                    ) ?: missingView(R.id.btn_cancel)
                                    val btnOk = ViewBindings.findChildViewById<Button>(
                                        dialogView, R.id.btn_ok
                                    ) ?: missingView(R.id.btn_ok)
                                    // The icon result is unused; the lookup only asserts the view
                                    // is present.
                                    ViewBindings.findChildViewById<ImageView>(
                                        dialogView, BindablesR.id.icon
                                    ) ?: missingView(BindablesR.id.icon)
                                    val txtDescription = ViewBindings.findChildViewById<TextView>(
                                        dialogView, R.id.txt_description
                                    ) ?: missingView(R.id.txt_description)
                                    val txtTitle = ViewBindings.findChildViewById<TextView>(
                                        dialogView, R.id.txt_title
                                    ) ?: missingView(R.id.txt_title)

                                    txtTitle.text = title
                                    txtDescription.text = description
                                    btnCancel.visibility = View.GONE
                                    btnOk.setOnClickListener(ViewActionListener(dialog))
                                    // requestWindowFeature must come before setContentView. The
                                    // cast requires dialog_view's root to be a ConstraintLayout.
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    dialog.setContentView(dialogView as ConstraintLayout)
                                    dialog.show()
                                }
                                // With an automatic source, any other pick simply replaces it.
                                source == "auto" -> {
                                    Timber.i("Language -> variant 2-> ${language.code}")
                                    languageViewModel.storeValueInViewModelScope(
                                        sourceLanguage,
                                        language.code,
                                        NavHostFragment.findNavController(this)::navigateUp
                                    )
                                }
                                language.code == target -> {
                                    Timber.i("Language -> variant 3-> ${language.code}")
                                    // The swap captures source first, because the target write
                                    // runs later inside the first write's callback. Example:
                                    // source "en", target "fr", pick "fr" gives source "fr", then
                                    // target "en", then navigate up.
                                    val previousSource = source
                                    languageViewModel.storeValueInViewModelScope(
                                        sourceLanguage, target
                                    ) {
                                        languageViewModel.storeValueInViewModelScope(
                                            targetLanguage,
                                            previousSource,
                                            findNavController()::navigateUp
                                        )
                                    }
                                }

                                // Picking the current source changes nothing stored and just
                                // closes the screen.
                                language.code == source -> {
                                    Timber.i("Language -> variant 4-> ${language.code}")
                                    NavHostFragment.findNavController(this).navigateUp()
                                }
                                else -> {
                                    Timber.i("Language -> variant 5-> ${language.code}")
                                    languageViewModel.storeValueInViewModelScope(
                                        sourceLanguage,
                                        language.code,
                                        NavHostFragment.findNavController(this)::navigateUp
                                    )
                                }
                            }
                        }
                        "lng_target" -> {
                            when {
                                // Picking the current source as the target swaps the pair the same
                                // way. There is no "auto" check here: if source is "auto" the
                                // target becomes "auto".
                                language.code == source -> {
                                    Timber.i("Language -> variant 6 -> ${language.code}")
                                    val previousSource = source
                                    languageViewModel.storeValueInViewModelScope(
                                        sourceLanguage, target
                                    ) {
                                        languageViewModel.storeValueInViewModelScope(
                                            targetLanguage,
                                            previousSource,
                                            findNavController()::navigateUp
                                        )
                                    }
                                }
                                // Picking the current target just closes the screen.
                                language.code == target -> {
                                    Timber.i("Language -> variant 7-> ${language.code}")
                                    NavHostFragment.findNavController(this).navigateUp()
                                }
                                else -> {
                                    Timber.i("Language -> variant 8-> ${language.code}")
                                    languageViewModel.storeValueInViewModelScope(
                                        targetLanguage,
                                        language.code,
                                        NavHostFragment.findNavController(this)::navigateUp
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The position of the row that onLanguageClick treats as the source, whichever key is
         * active.
         */
        const val DEFAULT_INDEX = 0
    }
}
