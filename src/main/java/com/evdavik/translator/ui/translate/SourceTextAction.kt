/*
 * Speaks the fragment's current input text in the given language with its text-to-speech helper,
 * only while the fragment is attached.
 */
package com.evdavik.translator.ui.translate

import android.view.View

internal class SourceTextAction(
    private val fragment: TranslateFragment,
    private val view: View
) : (String) -> Unit {

    override fun invoke(language: String) {
        // Reading binding needs the fragment's view through requireView, so a detached fragment is
        // skipped.
        if (fragment.isAdded) {
            fragment.tts.speechText(
                fragment.binding.inputText.text.toString(),
                language,
                view
            )
        }
    }
}
