/*
 * Forwards a click on a language row, with its position and language, to the adapter's item click
 * listener; nothing happens while that listener is null.
 */
package com.evdavik.translator.adapter

import android.view.View
import com.evdavik.translator.data.model.AvailableLanguage

class LanguageItemClickListener(
    private val adapter: LanguageAdapter,
    private val position: Int,
    private val availableLanguage: AvailableLanguage
): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClickListener?.onLanguageClick(position, availableLanguage)
    }
}
