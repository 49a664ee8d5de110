/*
 * Routes clicks from the translate screen's buttons. Each instance gets a clickId when built and
 * onClick branches on it, so one class serves many views. Ids 0 to 3 act on the input: speak it,
 * run the back callback, copy it and share it. Id 4 defers to onSourceActionClicked, 5 and 7 open
 * the language picker for the source and the target, and 6 swaps languages. Any other id starts
 * voice input through the fragment's speechResultLauncher.
 */
package com.evdavik.translator.ui.translate

import android.content.ActivityNotFoundException
import android.os.SystemClock
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.extension.createSpeechRecognitionIntent
import com.evdavik.translator.extension.navigateSafely
import com.evdavik.translator.extension.showToastMessage
import timber.log.Timber

class TranslateClickListener(private val translateFragment: TranslateFragment, private val clickId: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                val currentModel = translateFragment.currentModel
                // With no current model, or one whose source is "auto", the source language is
                // unknown, so detection runs first and DetectCallback gets the clicked view.
                if (currentModel != null && currentModel.sourceLanguage != "auto") {
                    translateFragment.tts.speechText(
                        translateFragment.binding.inputText.text.toString(),
                        currentModel.sourceLanguage,
                        view
                    )
                } else {
                    translateFragment.translateViewModel.detect(
                        translateFragment.binding.inputText.text.toString(),
                        true,
                        DetectCallback(translateFragment, view)
                    )

                }
            }
            1 -> {
                // Calls the fragment's back callback directly, the same step the swap menu item
                // takes before swapping.
                translateFragment.onBackPressedCallback.handleOnBackPressed()
            }
            2 -> {
                translateFragment.copyToClipboard(
                    view,
                    translateFragment.binding.inputText.text.toString()
                )
            }
            3 -> {
                translateFragment.shareText(
                    view,
                    translateFragment.binding.inputText.text.toString()
                )
            }
            4 -> {
                translateFragment.onSourceActionClicked()
            }
            5 -> {
                val key = translateFragment.getString(R.string.translate_from)
                // The picker receives "lng_source" as its key argument and the localized
                // "translate from" text as its title; branch 7 passes "lng_target" and the
                // "translate to" text instead.
                val direction = TranslateFragmentDirections.ActionTranslateFragmentToLanguageFragment("lng_source", key)
                // Logs the elapsed time just before navigation so the picker's opening can be
                // timed against it.
                Timber.d("Displayed ${SystemClock.elapsedRealtime()}")
                NavHostFragment.findNavController(translateFragment).navigateSafely(direction)
            }
            6 -> {
                // Whether swapping is allowed is read from shareButton's activated state; when it
                // is not activated, only a toast appears.
                if (translateFragment.binding.shareButton.isActivated) {
                    // The animation swaps the languages as it starts.
                    translateFragment.animateSwapButton()
                } else {
                    view.showToastMessage(translateFragment.getString(R.string.function_disabled))
                }
            }
            7 -> {
                val key = translateFragment.getString(R.string.translate_to)
                val direction = TranslateFragmentDirections.ActionTranslateFragmentToLanguageFragment("lng_target", key)
                Timber.d("Displayed ${SystemClock.elapsedRealtime()}")
                NavHostFragment.findNavController(translateFragment).navigateSafely(direction)
            }
            else -> {
                // Voice input needs translateButton to be activated; otherwise the fragment's
                // disabledMessage is shown as a toast.
                if (translateFragment.binding.translateButton.isActivated) {
                    // If the launcher or the source language is null, the click does nothing and
                    // shows no message.
                    translateFragment.speechResultLauncher?.let { launcher ->
                        translateFragment.source?.let {
                            // When no installed app can handle the recognition intent, launch
                            // throws ActivityNotFoundException, which is logged and reported as
                            // unsupported.
                            try {
                                launcher.launch(translateFragment.requireContext().createSpeechRecognitionIntent(
                                    it))
                            } catch (e: ActivityNotFoundException) {
                                Timber.e(e)
                                view.showToastMessage(translateFragment.getString(
                                    R.string.device_not_support))
                            }
                        }
                    }
                } else {
                    view.showToastMessage(translateFragment.disabledMessage)
                }
            }
        }
    }
}
