/*
 * Runs with the detection result and reads the input field's text at that moment, not when
 * detection began.
 */
package com.evdavik.translator.ui.translate

import android.view.View

/**
 * Speaks the current input in the language detected for it. An undetected language arrives as
 * null, and speechText then reports the language as not supported.
 */
internal class DetectCallback(
    private val fragment: TranslateFragment,
    private val view: View
) : (String?) -> Unit {

    override fun invoke(language: String?) {
        // The result can arrive after the fragment has left its activity; in that case nothing is
        // spoken.
        if (fragment.isAdded) {
            fragment.tts.speechText(
                fragment.binding.inputText.text.toString(),
                language,
                view
            )
        }
    }
}
