/*
 * Turns LiveData updates into onboarding UI changes, with one observer class doing one of three
 * jobs picked by its constructor. The LanguageFragment constructor fixes the private mode that
 * copies the selected languages into that fragment. The SlideThreeFragment constructor takes
 * LANGUAGE_LIST or CHECK_BOX. onChanged casts both owner and value by mode, so each observer must
 * watch LiveData whose value type matches its mode.
 */
package com.evdavik.translator.ui.onboard

import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.data.model.LanguageModel
import com.evdavik.translator.data.model.SelectedLanguages
import com.evdavik.translator.ui.language.LanguageFragment
import timber.log.Timber

class OnboardLiveDataObserver : Observer<Any?> {

    companion object {
        const val LANGUAGE_LIST = 0
        const val CHECK_BOX = 1
        private const val OBSERVE_LANGUAGE = 2
    }

    private val type: Int
    private val owner: Any

    constructor(owner: LanguageFragment) {
        type = OBSERVE_LANGUAGE
        this.owner = owner
    }

    constructor(owner: SlideThreeFragment, type: Int) {
        this.type = type
        this.owner = owner
    }

    override fun onChanged(t: Any?) {
        when (type) {
            LANGUAGE_LIST -> {
                val fragment = owner as SlideThreeFragment
                (t as List<LanguageModel>).map {
                    it.name
                }.let { languages ->
                    fragment.languageAdapter = ArrayAdapter(
                        fragment.requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        languages
                    )
                    val binding = fragment.slideBinding
                    // Both dropdowns share one adapter, so a position means the same language on
                    // either side.
                    binding.sourceSpinner.setAdapter(fragment.languageAdapter)
                    binding.targetSpinner.setAdapter(fragment.languageAdapter)
                    // The view model's preselected positions show as the dropdowns' text.
                    fragment.viewModel.sourceSelection.value?.let { binding.sourceSpinner.setText(languages[it], false) }
                    fragment.viewModel.targetSelection.value?.let { binding.targetSpinner.setText(languages[it], false) }
                }
            }

            CHECK_BOX -> {
                val fragment = owner as SlideThreeFragment
                val isSupported = t as Boolean
                val binding = fragment.slideBinding
                // An unsupported pair leaves the box unchecked and disabled with the disable text,
                // and hides textView.
                binding.offlineCheckBox.let {
                    it.isChecked = isSupported
                    it.text =
                        if (isSupported) fragment.getString(R.string.intro_slide_three_cbx_enable)
                        else fragment.getString(R.string.intro_slide_three_cbx_disable)
                    it.isEnabled = isSupported
                }
                binding.textView.visibility = if (isSupported) View.VISIBLE else View.GONE
            }

            else -> {
                val fragment = owner as LanguageFragment
                val languages = t as SelectedLanguages?
                if (languages != null) {
                    fragment.source = languages.source
                    fragment.target = languages.target
                    Timber.d("Language -> source: ${fragment.source}, target: ${fragment.target}")
                }
            }
        }
    }
}
