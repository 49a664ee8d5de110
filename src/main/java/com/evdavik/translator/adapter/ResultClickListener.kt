/*
 * Handles clicks from two adapters through one listener class, and the constructor used picks the
 * behaviour. The LanguageAdapter constructor sets kind 2, while the two TranslateModelAdapter
 * constructors differ only in argument order and set kind 1 or 0. Subject and payload are stored
 * untyped, and onClick casts them back by kind, so kind and the stored pair must match. Each
 * branch calls an optional listener on the adapter and does nothing when that listener is null.
 */
package com.evdavik.translator.adapter

import android.view.View
import com.evdavik.translator.data.model.AvailableLanguage
import com.evdavik.translator.data.model.CombinedResults
import com.evdavik.translator.data.model.TranslateModel
import timber.log.Timber

class ResultClickListener : View.OnClickListener {
    private val kind: Int
    private val subject: Any
    private val payload: Any

    constructor(adapter: LanguageAdapter, result: CombinedResults) : super() {
        this.kind = 2
        this.subject = adapter
        this.payload = result
    }

    /**
     * Adapter first gives kind 1, an item click. The model is still stored as subject so that the
     * casts in onClick line up.
     */
    constructor(adapter: TranslateModelAdapter, translateModel: TranslateModel) {
        this.kind = 1
        this.subject = translateModel
        this.payload = adapter
    }

    /**
     * Model first gives kind 0, the action click, which also receives the clicked view.
     */
    constructor(translateModel: TranslateModel, adapter: TranslateModelAdapter) {
        this.kind = 0
        this.subject = translateModel
        this.payload = adapter
    }

    override fun onClick(view: View) {
        when(this.kind) {
            0 -> {
                val model = this.subject as TranslateModel
                val adapter = this.payload as TranslateModelAdapter
                Timber.d("isFavourite -> " + model.source + " is clicked")
                adapter.onActionClickListener?.onTranslateActionClick(view, model)
                return
            }
            1 -> {
                val model = this.subject as TranslateModel
                val adapter = this.payload as TranslateModelAdapter
                adapter.onItemClickListener?.onTranslateClick(model)
                return
            }
            else -> {
                val adapter = this.subject as LanguageAdapter
                val result = this.payload as CombinedResults
                // The first argument is result.type, and result.result must be an
                // AvailableLanguage or the cast throws ClassCastException.
                adapter.itemClickListener?.onLanguageClick(result.type, result.result as AvailableLanguage)
                return
            }
        }
    }
}
