/*
 * Speaks one part of a Definition when its button is clicked. Kind 0 passes the definition text
 * and any other kind passes the example. Either way the definition's local value goes with it to
 * the adapter's textToSpeak.
 */
package com.evdavik.translator.adapter

import android.view.View
import com.evdavik.translator.data.model.Definition

class DefinitionSpeakListener : View.OnClickListener {

    private val adapter: TranslationAdapter
    private val definition: Definition
    private val kind: Int

    constructor(translationAdapter: TranslationAdapter, definition: Definition,kind: Int) : super() {
        this.kind = kind
        this.adapter = translationAdapter
        this.definition = definition
    }

    override fun onClick(view: View?) {
        when(this.kind) {
            0 -> this.adapter.textToSpeak.speechText(definition.definition, definition.local,view)
            else -> this.adapter.textToSpeak.speechText(definition.example, definition.local, view)
        }
    }
}
