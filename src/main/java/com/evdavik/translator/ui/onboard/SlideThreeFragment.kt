/*
 * Shows the third onboarding slide. It observes the view model's online language list and
 * offline-support flag through OnboardLiveDataObserver, gives each spinner a
 * SlideThreeItemClickListener, and sends the action button to ViewActionListener. onNextClicked
 * reads the chosen language pair, if there is one. With the pair it may start a model download and
 * logs a setup event. It always ends by navigating to the translate screen.
 */
package com.evdavik.translator.ui.onboard

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.adapter.ViewActionListener
import com.evdavik.translator.databinding.SlideThreeFragmentBinding
import com.evdavik.translator.extension.navigateSafely
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SlideThreeFragment : Hilt_SlideThreeFragment<SlideThreeFragmentBinding>(R.layout.slide_three_fragment) {

    /**
     * Starts null, and nothing in this class assigns it.
     */
    var languageAdapter: ArrayAdapter<String>? = null

    /** The binding for OnboardLiveDataObserver, since the base keeps [binding] protected. */
    val slideBinding: SlideThreeFragmentBinding get() = binding

    /**
     * The view model is scoped to the fragment, so it outlives view recreation, and observers
     * registered again in onViewCreated receive its current LiveData values.
     */
    val viewModel by viewModels<SlideThreeViewModel>()

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsInitializer.analytics
            ?.run {
                logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW,
                    bundleOf(
                        FirebaseAnalytics.Param.SCREEN_NAME to SlideThreeFragment::class.java.simpleName,
                        FirebaseAnalytics.Param.SCREEN_CLASS to SlideThreeFragment::class.java.canonicalName
                    ))
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // recreating the view does not stack duplicates.
        viewModel.onlineLanguageList.observe(viewLifecycleOwner, OnboardLiveDataObserver(this,OnboardLiveDataObserver.LANGUAGE_LIST))
        viewModel.isOfflineSupported.observe(viewLifecycleOwner, OnboardLiveDataObserver(this,OnboardLiveDataObserver.CHECK_BOX))

        // Both spinners use the same listener class, told apart by its second argument.
        binding.sourceSpinner.setOnItemClickListener(SlideThreeItemClickListener(this,SlideThreeItemClickListener.LEFT_LIST))
        binding.targetSpinner.setOnItemClickListener(SlideThreeItemClickListener(this,1))
        binding.actionButton.setOnClickListener(ViewActionListener(this))
    }

    fun onNextClicked(view : View){
        // If languages is null, the download and the event are skipped, but navigation below still
        // runs.
        viewModel.languages?.let { (source, target) ->
            if (binding.offlineCheckBox.isChecked){
                viewModel.downloadModel(source,target)
            }

            FirebaseAnalyticsInitializer.analytics
                ?.run {

                    // "offline" records whether the checkbox was enabled and "checked" whether it
                    // was ticked; the download above depends only on the tick.
                    logEvent("setup_lng",bundleOf(
                        "source" to source,
                        "target" to target,
                        "offline" to binding.offlineCheckBox.isEnabled,
                        "checked" to binding.offlineCheckBox.isChecked
                    ))
                }
        }


        // The action is built with all defaults, so translateText, source and target all arrive as
        // null, even when a pair was chosen.
        findNavController().navigateSafely(SlideThreeFragmentDirections.actionSlideThreeFragmentToTranslateFragment())
    }

}
