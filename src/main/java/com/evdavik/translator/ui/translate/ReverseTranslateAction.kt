/*
 * Puts a result's target text into the input field, then runs the fragment's source action. The
 * model is fixed when the action is built.
 */
package com.evdavik.translator.ui.translate

import com.evdavik.translator.data.model.TranslateModel

internal class ReverseTranslateAction(
    private val fragment: TranslateFragment,
    private val model: TranslateModel
) : () -> Unit {
    override fun invoke() {
        // setText runs the text watcher first, which sets the clear flag that
        // onSourceActionClicked checks.
        fragment.binding.inputText.setText(model.target)
        fragment.onSourceActionClicked()
    }
}
