/*
 * Handles a click on a language row's action. It first switches the row's view flipper to the
 * child at index 1, then reports the position and language to the adapter's action listener;
 * nothing is reported while that listener is null.
 */
package com.evdavik.translator.adapter

import android.view.View
import com.evdavik.translator.data.model.AvailableLanguage
import com.evdavik.translator.databinding.LanguageRowBinding

class LanguageActionClickListener(
    private val binding: LanguageRowBinding,
    private val adapter: LanguageAdapter,
    private val position: Int,
    private val availableLanguage: AvailableLanguage,
): View.OnClickListener {
    override fun onClick(v: View?) {
        binding.viewFlipper.setActiveChild(1)
        adapter.actionClickListener?.onLanguageActionClick(position, availableLanguage)
    }
}
