/*
 * Runs the translate screen: text typed or spoken into the input is mirrored into
 * TranslateViewModel, checked against a length limit and, on request, sent through
 * startTranslation to translateWithDefinition, and the bound adapter lists the result. Helper
 * classes such as TranslateCallbacks, TranslateClickListener and TranslateLiveDataObserver are
 * given the fragment and use its internal fields and the binding extension at the end, so those
 * fields are state shared with them. The activity result launcher and back handler are set up in
 * onAttach, before onViewCreated wires the watcher, buttons, observers and ad listeners. An entry
 * passed in the arguments stores its languages first, then sets the limit and translates, and
 * locks the input against edits.
 */
package com.evdavik.translator.ui.translate

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.adapter.TranslationAdapter
import com.evdavik.translator.data.model.TranslateModel
import com.evdavik.translator.databinding.NativeAdBannerBinding
import com.evdavik.translator.databinding.NativeAdPostCardBinding
import com.evdavik.translator.databinding.OfflineAdBannerBinding
import com.evdavik.translator.databinding.TranslateFragmentBinding
import com.evdavik.translator.extension.getColorCompat
import com.evdavik.translator.extension.hideKeyboard
import com.evdavik.translator.extension.navigateSafely
import com.evdavik.translator.extension.showToast
import com.evdavik.translator.extension.showToastMessage
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.evdavik.translator.ui.main.MainActivity
import com.evdavik.translator.ui.main.SharedViewModel
import com.evdavik.translator.utils.AdsManager
import com.evdavik.translator.utils.Constants
import com.evdavik.translator.utils.TextToSpeak
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * The fragment is also the adapter's listener for result actions, copying and sharing, which
 * onTranslateAction, onCopyText and onShareText handle.
 */
@AndroidEntryPoint
class TranslateFragment :
    Hilt_TranslateFragment<TranslateFragmentBinding>(R.layout.translate_fragment),
    TranslationAdapter.OnActionClickListener,
    TranslationAdapter.OnShareTextClickListener,
    TranslationAdapter.OnCopyTextClickListener {

    /**
     * Resolved on first use; the cast needs the host activity to be MainActivity.
     */
    private val drawerLayout by lazy { (requireActivity() as MainActivity).drawerLayout }
    internal val actionBar by lazy { (requireActivity() as AppCompatActivity).supportActionBar }
    private val args by navArgs<TranslateFragmentArgs>()
    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the activity and so carries
     * results and messages from other screens and dialogs.
     */
    internal val translateViewModel: TranslateViewModel by viewModels()

    internal val sharedViewModel: SharedViewModel by activityViewModels()

    @Inject
    lateinit var tts: TextToSpeak

    @Inject
    lateinit var sharedPref: SharedPreferences

    @Inject
    lateinit var adsManager: AdsManager
    /**
     * Shown when a tap hits a locked input or onSourceActionClicked finds the input disabled;
     * onViewCreated sets the general message, or the change-not-allowed one when an entry is
     * passed in.
     */
    var disabledMessage: String? = null
    internal lateinit var onBackPressedCallback: OnBackPressedCallback
    internal lateinit var speechResultLauncher: ActivityResultLauncher<Intent>
    /**
     * The limit last applied by setTextLimit, which afterTextChanged uses for the
     * remaining-characters counter.
     */
    private var textLimit: Int = 0
    /**
     * These three are set by the length filter on each edit: the inserted text, what the filter
     * returned for it (null when it fit), and the field's text before the edit.
     */
    internal var rawInput: CharSequence? = null
    internal var filteredInput: CharSequence? = null
    internal var previousSpanned: CharSequence? = null
    internal var isResultShown: Boolean? = null
    /**
     * Only compared with true here, so null counts as a hidden keyboard.
     */
    internal var isKeyboardVisible: Boolean? = null
    internal var limitDialogPending: Boolean? = null
    private lateinit var pendingSourceText: String
    /**
     * Only checked against null here: when the field is emptied, a result is cleared only if one
     * is held.
     */
    internal var currentModel: TranslateModel? = null

    /**
     * The selected source language, as TranslateLiveDataObserver hands it on.
     */
    internal var source: String? = null

    /**
     * Replaces every input filter on the view with one length filter, so any earlier filter is
     * dropped, then records the limit.
     */
    internal fun setTextLimit(view: EditText, textLimit: Int) {
        Timber.d("textLimit -> $textLimit")
        view.filters = arrayOf(
            object : InputFilter.LengthFilter(textLimit) {
                override fun filter(
                    source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
                ): CharSequence? {
                    // LengthFilter returns null when the change fits, an empty string when there
                    // is no room, or the part that still fits. Example: limit 10, 8 characters
                    // present and 5 pasted returns the first 2.
                    val filtered = super.filter(source, start, end, dest, dstart, dend)
                    previousSpanned = dest.toString()
                    rawInput = source
                    filteredInput = filtered
                    // The dialog is opened only when input was cut, the limit is not 300 (the
                    // value set below for long passed-in entries), and on API 24 or higher.
                    if (filtered != null &&
                        translateViewModel.maxTextLimit.value != 300 &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ) {
                        // With the keyboard up, it is only hidden and the dialog left pending until
                        // it closes. Otherwise the limit dialog opens at once.
                        if (isKeyboardVisible == true) {
                            view.hideKeyboard()
                            limitDialogPending = true
                        } else {
                            findNavController().navigateSafely(
                                ActionOnlyNavDirections(R.id.action_translateFragment_to_limitDialogFragment)
                            )
                        }
                    }
                    // Returning the parent's result keeps LengthFilter's trimming; the override
                    // only adds the recording and the dialog.
                    return filtered
                }
            }
        )
        // The limit is also stored in the view model so onViewCreated gets it back when the
        // view is recreated.
        this.textLimit = textLimit
        translateViewModel.maxTextLimit.value = textLimit
    }

    // Translates the current input, or tells the user why the input is disabled
    internal fun onSourceActionClicked() {
        // clearButton's activated state stands for an enabled input: afterTextChanged sets it to
        // length != 0 on the start destination and to false when the screen is opened from history
        // or favourites.
        if (binding.clearButton.isActivated) {
            binding.inputText.apply {
                hideKeyboard()
                clearFocus()
                startTranslation(text.toString())
            }
        } else {
            requireContext().showToast(disabledMessage)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach so it exists before the fragment is created, as result launchers
        // require.
        // TranslateCallbacks translates the first recognition candidate; with none, nothing
        // happens.
        speechResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), TranslateCallbacks(this, 0)
        )

        // Back press order: an open drawer is closed first; otherwise the app goes up when there
        // is a previous entry; on the start destination, text in the field is cleared and the
        // keyboard hidden; with an empty field the press is passed on.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                } else if (binding.inputText.length() > 0) {
                    if (findNavController().previousBackStackEntry != null) {
                        findNavController().navigateUp()
                    } else {
                        binding.inputText.text.clear()
                        binding.inputText.clearFocus()
                        binding.inputText.hideKeyboard()
                    }
                } else {
                    if (findNavController().previousBackStackEntry != null) {
                        findNavController().navigateUp()
                    } else if (isEnabled) {
                        // Disabling before dispatching again keeps the press from coming back into
                        // this callback and looping.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }

        // Tied to the fragment's lifecycle, so the dispatcher only calls it while the fragment is
        // started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the fragment receives the options items handled in onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_gift) {
            // Once the static reward flag is set, the gift dialog opens at once; otherwise a
            // rewarded interstitial is shown and EarnedRewardListener handles an earned reward.
            if (SharedViewModel.isRewardEarned) {
                findNavController().navigateSafely(
                    ActionOnlyNavDirections(R.id.action_translateFragment_to_giftDialogFragment)
                )
            } else {
                adsManager.showRewardedInterstitialAd(
                    onUserEarnedRewardListener = EarnedRewardListener(this),
                    loadFailed = {
                        // Can inform the user that there is no ad available
                        Timber.d("onFailed")
                        requireContext().showToast(getString(R.string.network_error))
                    },
                    onCanceled = CancelledLogAction
                )
            }
            // The gift item counts as handled whatever the ad outcome.
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Runs before super so the keyboard is hidden while the view is still in front.
        binding.inputText.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs a screen view; nothing is logged while the analytics instance is null.
        FirebaseAnalyticsInitializer.analytics?.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to javaClass.simpleName,
                FirebaseAnalytics.Param.SCREEN_CLASS to javaClass.canonicalName
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.vm = translateViewModel

        // The adapter reports item actions, copying and sharing back to this fragment.
        val translationAdapter = TranslationAdapter(tts).apply {
            mOnActionClickLister = this@TranslateFragment
            mOnCopyTextClickLister = this@TranslateFragment
            mOnShareTextClickLister = this@TranslateFragment
        }
        binding.adapter = translationAdapter
        translateViewModel.selectedLanguages.observe(viewLifecycleOwner) {
            // The hint follows the selected source language.
            binding.inputText.hint = "${it?.source} Input"
        }

        // A limit kept in the view model from before the view was recreated wins over the default.
        val limit = translateViewModel.maxTextLimit.value ?: translateViewModel.defaultTextLimit

        // When opened from history or favourites, the limit is set later, once the passed
        // languages are stored. The start destination always gets it here.
        if (findNavController().previousBackStackEntry != null) {
            if (findNavController().previousBackStackEntry?.destination?.id !in listOf(
                    R.id.historyFragment,
                    R.id.favouriteFragment
                )
            ) {
                setTextLimit(binding.inputText, limit)
            }
        } else {
            setTextLimit(binding.inputText, limit)
        }
        // Reacts to each edit of the input; only afterTextChanged does any work.
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Unused
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Unused
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // The view model gets every edit, so its source mirrors the field.
                translateViewModel.source.value = text
                if (s == null) return
                val length = s.length
                // INVISIBLE rather than GONE keeps the output area's space, so the layout does not
                // jump when the field empties.
                binding.outputLayout.visibility = if (length == 0) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }

                // Entries opened from history or favourites switch off translate and clear and
                // make a tap on the field show disabledMessage; on the start destination translate
                // is on and clear is on only with text. Other previous destinations change neither
                // button.
                if (findNavController().previousBackStackEntry != null) {
                    Timber.d("navigatorName: ${findNavController().previousBackStackEntry?.destination?.navigatorName}")
                    Timber.d("label: ${findNavController().previousBackStackEntry?.destination?.label}")
                    if (findNavController().previousBackStackEntry?.destination?.id in listOf(R.id.historyFragment, R.id.favouriteFragment)) {
                        binding.translateButton.isActivated = false
                        binding.clearButton.isActivated = false
                        binding.inputText.setOnClickListener {
                            binding.inputText.showToastMessage(disabledMessage)
                        }
                    }
                } else {
                    binding.translateButton.isActivated = true
                    binding.clearButton.isActivated = length != 0
                }

                // Translating null clears the shown result when the field is emptied; this only
                // happens while a result is held.
                if (length == 0 && currentModel != null) startTranslation(null)

                // Example: limit 200 and length 180 leave 20, which is 10% and matches the 0..10
                // range first, so dark yellow; length 150 leaves 25%, light yellow; length 200
                // leaves 0%, red; anything above 25% is green.
                val remaining = textLimit - length
                val remainingPercent = remaining * 100f / textLimit
                val color = when (remainingPercent) {
                    0f -> requireContext().getColorCompat(R.color.red_600)
                    in 0f..10f -> requireContext().getColorCompat(R.color.yellow_900)
                    in 10f..25f -> requireContext().getColorCompat(R.color.yellow_600)
                    else -> requireContext().getColorCompat(R.color.green_600)
                }
                binding.emptyText.setTextColor(color)
                // The remaining string takes the remaining count, then the limit, as its two
                // format arguments.
                binding.emptyText.text = getString(R.string.remaining).format(remaining, textLimit)
            }
        })
        // Set once here as well, because afterTextChanged only runs after an edit.
        binding.translateButton.isActivated = true
        // The input's own copy and share act on the input, as its speak button does, with or without a result.
        binding.copyButton.setOnClickListener(TranslateClickListener(this, 2))
        binding.swapButton.setOnClickListener(TranslateClickListener(this, 6))
        // Voice input goes through the launcher registered in onAttach.
        binding.micButton.setOnClickListener { startSpeechRecognition() }
        binding.speakButton.setOnClickListener {
            // With the source on auto, the input is spoken in its detected language.
            if (translateViewModel.sourceLanguage.value == "auto") return@setOnClickListener TranslateClickListener(this, 0).onClick(it)
            // Otherwise the input is spoken in the selected source language, or with an empty
            // language when none is set.
            SourceTextAction(
                this,
                it
            ).invoke(translateViewModel.sourceLanguage.value ?: "")
        }
        // Clearing fires afterTextChanged with length 0, which hides the output and clears a held
        // result.
        binding.clearButton.setOnClickListener { binding.inputText.text?.clear() }
        binding.adContainer.setOnClickListener {
            // With large ads allowed, a tap speaks the current target text in the target language;
            // otherwise it opens favourites.
            if (translateViewModel.isAllowLargeAd) {
                tts.speechText(translateViewModel.target.value!!, translateViewModel.targetLanguage.value, it)
            } else {
                findNavController().navigateSafely(
                    ActionOnlyNavDirections(R.id.action_translateFragment_to_favouriteFragment)
                )
            }
        }
        binding.shareButton.setOnClickListener(TranslateClickListener(this, 3))
        binding.sourceLabel.setOnClickListener(TranslateClickListener(this, 5))
        // The target label opens the language selection dialog.
        binding.targetLabel.setOnClickListener {
            findNavController().navigateSafely(
                ActionOnlyNavDirections(R.id.action_translateFragment_to_selectLanguageDialogFragment)
            )
        }
        // Translates the field's text directly, without the activated-state check that
        // onSourceActionClicked makes.
        binding.translateButton.setOnClickListener { startTranslation(binding.inputText.text.toString()) }
        // The binding lists the result; TranslateLiveDataObserver keeps it as currentModel and
        // shows or clears the ad card beside it.
        translateViewModel.translateResult.observe(viewLifecycleOwner, TranslateLiveDataObserver(this, 1))
        translateViewModel.errorMessage.observe(viewLifecycleOwner, TranslateMessageObserver(view, this))

        // Each status message from the shared view model is shown as a toast.
        sharedViewModel.statusMessage.observe(viewLifecycleOwner, { message ->
            requireContext().showToast(message!!)
        })
        // The limit dialog's result: an earned reward raises the limit, anything else keeps it.
        sharedViewModel.rewardedResult.observe(viewLifecycleOwner, TranslateLiveDataObserver(this, 3))
        // Text shared into the app (PROCESS_TEXT) lands in the input.
        sharedViewModel.pendingText.observe(viewLifecycleOwner, TranslateLiveDataObserver(this, 2))
        // Both ad listeners return early once the fragment is detached, as inflating views and
        // reaching binding need the fragment attached and its view present.
        adsManager.posterNativeAdOnAdLoadedListener =
            AdsManager.PosterNativeAdOnAdLoadedListener { nativeAd ->

                if (!isAdded) return@PosterNativeAdOnAdLoadedListener

                Timber.d("AdManager -> nativeAd onAdShowed")

                // Large ads get the full post-card layout, others the banner; after removeAllViews
                // the frame holds just this one ad view.
                if (translateViewModel.isAllowLargeAd) {
                    val nativeAdPostCardBinding = NativeAdPostCardBinding.inflate(layoutInflater)
                    adsManager.populateFullNativeAdView(nativeAd, nativeAdPostCardBinding.root)
                    binding.frameLayout.removeAllViews()
                    binding.frameLayout.addView(nativeAdPostCardBinding.root)
                } else {
                    val nativeAdBannerBinding = NativeAdBannerBinding.inflate(layoutInflater)
                    adsManager.populateNativeAdView(nativeAd, nativeAdBannerBinding.root)
                    binding.frameLayout.removeAllViews()
                    binding.frameLayout.addView(nativeAdBannerBinding.root)
                }
            }
        // When no native ad loads, an offline banner takes its place in the same frame.
        adsManager.posterNativeAdOnAdFailedToLoadListener =
            AdsManager.PosterNativeAdOnAdFailedToLoadListener {
                if (!isAdded) return@PosterNativeAdOnAdFailedToLoadListener

                Timber.d("AdManager -> nativeAd onAdFailedToShow")

                val offlineAdBannerBinding = OfflineAdBannerBinding.inflate(layoutInflater)
                adsManager.bindOfflineAd(Constants.upFileAd, offlineAdBannerBinding)
                binding.frameLayout.removeAllViews()
                binding.frameLayout.addView(offlineAdBannerBinding.rootLayout)
            }
        // The default message; it is replaced below when an entry is passed in.
        disabledMessage = getString(R.string.function_disabled)

        // A passed entry needs its text and source language, and its target language before
        // anything more happens.
        val source = args.translateText
        val languageSource = args.source
        val languageTarget = args.target

        if (source != null && languageSource != null) {
            // The nesting orders the steps: the source language is stored, then the target, and
            // only then are the limit set and the translation started.
            translateViewModel.storeValueThenNotify(
                Constants.Preference.Key.sourceLanguage,
                languageSource
            ) {
                if (languageTarget != null) {
                    translateViewModel.storeValueThenNotify(
                        Constants.Preference.Key.targetLanguage,
                        languageTarget
                    ) {
                        // Text up to the default limit gets the default limit; longer text gets
                        // 300, and since maxTextLimit then reads 300, the filter opens no limit
                        // dialog for it.
                        if (source.length in 0..translateViewModel.defaultTextLimit) {
                            setTextLimit(binding.inputText, translateViewModel.defaultTextLimit)
                        } else {
                            setTextLimit(binding.inputText, 300)
                        }
                        // With the field unfocusable, typing is blocked and taps reach the click
                        // listener that afterTextChanged sets, which shows this message.
                        disabledMessage = getString(R.string.change_not_allowed)
                        binding.inputText.isFocusable = false
                        binding.inputText.isFocusableInTouchMode = false
                        startTranslation(source)
                    }
                }
            }
        }

        // A missing preference counts as a first launch, so onboarding opens until something
        // stores false.
        if (sharedPref.getBoolean(Constants.Preference.Key.isLaunchOnboard.name, true)) {
            actionBar?.hide()

            findNavController().navigateSafely(
                ActionOnlyNavDirections(R.id.action_translateFragment_to_slideOneFragment)
            )
        } else {
            // The action bar is hidden when the status-bar inset is non-zero and the screen has a
            // cutout; the insets are returned unchanged so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window.decorView.findViewById<View>(android.R.id.content)) { view, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                // Any cutout rectangle counts; with no root insets this is false.
                val hasDisplayCutout: Boolean = ViewCompat.getRootWindowInsets(view)
                    ?.displayCutout?.boundingRects?.isNotEmpty() ?: false

                if (insets.top != 0 && hasDisplayCutout) {
                    actionBar?.hide()
                    actionBar?.elevation = 0.0f
                } else {
                    actionBar?.show()
                }
                windowInsets
            }
        }
    }

    /**
     * Null or blank text still reaches translateWithDefinition, which afterTextChanged relies on
     * to clear a result; only non-blank text preloads an interstitial.
     */
    internal fun startTranslation(text: String?) {
        Timber.d("startTranslation: $text")
        if (!text.isNullOrBlank()) {
            adsManager.loadInterstitial()
        }
        translateViewModel.translateWithDefinition(text)
    }

    /**
     * The source label slides 50 pixels right and the target 50 pixels left, each going out and
     * coming back once (600 ms in all), while the share button turns 180 degrees over 300 ms.
     */
    internal fun animateSwapButton() {
        val translateAnimation = TranslateAnimation(0f, 50f, 0f, 0f)
        translateAnimation.duration = 300L
        translateAnimation.repeatCount = 1
        translateAnimation.repeatMode = Animation.REVERSE
        translateAnimation.fillAfter = true
        val translateAnimation2 = TranslateAnimation(0f, -50f, 0f, 0f)
        translateAnimation2.duration = 300L
        translateAnimation2.repeatCount = 1
        translateAnimation2.repeatMode = Animation.REVERSE
        translateAnimation2.fillAfter = true
        // Read once, so the animation callbacks do not call requireView themselves after the view
        // may be gone.
        val binding = binding
        // The swap runs when the rotation starts; copy and speak stay deactivated until it ends.
        val startAction = binding.shareButton.animate().withStartAction {
            binding.vm?.swapLanguages()
            binding.copyButton.isActivated = false
            binding.speakButton.isActivated = false
        }
        startAction.withEndAction {
            binding.copyButton.isActivated = true
            binding.speakButton.isActivated = true
        }.rotationBy(180f).setInterpolator(AccelerateDecelerateInterpolator()).duration = 300L
        binding.sourceLabel.startAnimation(translateAnimation)
        binding.targetLabel.startAnimation(translateAnimation2)
    }

    private fun startSpeechRecognition() {
        try {
            speechResultLauncher.launch(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    // Locale.forLanguageTag and toLanguageTag normalise the stored code, for
                    // example en-us becomes en-US; with no source language the extra is null.
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE,
                        translateViewModel.sourceLanguage.value?.let { Locale.forLanguageTag(it).toLanguageTag() }
                    )
                    putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.voice_input))
                }
            )
        } catch (e: ActivityNotFoundException) {
            requireContext().showToast(getString(R.string.device_not_support_voice))
        }
    }

    /**
     * The menu items have no ids, so the click handler matches them by their title strings.
     */
    override fun onTranslateAction(view: View, translateModel: TranslateModel) {
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.menu.add(
            if (translateModel.isFavourite)
                getString(R.string.clear_from_favourite)
            else getString(R.string.add_to_favourite)
        )

        // Swapping is offered only while both the share and the clear buttons are activated.
        if (binding.shareButton.isActivated && binding.clearButton.isActivated)
            popupMenu.menu.add(getString(R.string.cd_btn_result_swap))

        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem?.title) {
                getString(R.string.add_to_favourite) -> {
                    // The entry is stored as a copy marked as favourite.
                    translateViewModel.insertFavourite(translateModel.copy(isFavourite = true))
                }
                getString(R.string.clear_from_favourite) -> {
                    // The favourite is identified by its source and target texts and languages.
                    translateViewModel.updateFavourite(
                        translateModel.source,
                        translateModel.target,
                        translateModel.sourceLanguage,
                        translateModel.targetLanguage
                    )
                }
                getString(R.string.cd_btn_result_swap) -> {
                    Timber.d(translateModel.toString())

                    // After the swap, ReverseTranslateAction puts the entry's translation into the
                    // input and translates it.
                    translateViewModel.swappedLanguage(
                        translateModel,
                        ReverseTranslateAction(this, translateModel)
                    )
                }
            }
            // Returning true marks the click as consumed.
            true
        }
        popupMenu.show()
    }

    override fun onCopyText(view: View, text: String) {
        copyToClipboard(view, text)
    }

    /**
     * Focus leaves the input first; the clip uses the value as both its label and its text.
     */
    internal fun copyToClipboard(view: View, value: String) {
        binding.inputText.clearFocus()
        val clipboard =
            view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(value, value)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            view.context,
            view.context.getString(R.string.copy_to_clipboard),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onShareText(view: View, string: String) {
        shareText(view, string)
    }

    /**
     * Wrapping the send intent in a chooser shows the app picker each time instead of a remembered
     * default.
     */
    internal fun shareText(view: View, value: String) {
        binding.inputText.clearFocus()
        val context = view.context
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, value)
            type = "text/plain"
            context.startActivity(
                Intent.createChooser(this, context.getString(R.string.text_share_msg))
            )
        }
    }
}

/**
 * The fragment's binding for its helper classes, which cannot read the protected one: it is the
 * binding kept on the fragment's view.
 */
internal val TranslateFragment.binding: TranslateFragmentBinding
    get() = DataBindingUtil.getBinding(requireView())!!
