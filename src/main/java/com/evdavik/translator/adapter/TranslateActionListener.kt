/*
 * Runs one of four actions for a translation result's buttons, chosen by kind. 0 speaks the target
 * text in the target language, 1 copies it, 2 shares it, and any other kind hands the whole model
 * to the adapter's action listener. The adapter's three lateinit listeners must be set before a
 * copy, share or other click, or reading them throws.
 */
package com.evdavik.translator.adapter

import android.view.View
import com.evdavik.translator.data.model.TranslateModel

class TranslateActionListener : View.OnClickListener {
    private val adapter: TranslationAdapter
    private val translateModel: TranslateModel
    private val kind: Int

    constructor(translationAdapter: TranslationAdapter, translateModel: TranslateModel,kind: Int) : super() {
        this.kind = kind
        this.adapter = translationAdapter
        this.translateModel = translateModel
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> this.adapter.textToSpeak.speechText(translateModel.target, translateModel.targetLanguage, view)
            1 -> this.adapter.mOnCopyTextClickLister.onCopyText(view, translateModel.target)
            2 -> this.adapter.mOnShareTextClickLister.onShareText(view, translateModel.target)
            else -> this.adapter.mOnActionClickLister.onTranslateAction(view, this.translateModel)
        }
    }
}
