/*
 * Change events turn a seek bar step into an engine value through speechRate and apply it at once
 * as rate or pitch. Click events open the about screen.
 */
package listeners

import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.ui.setting.SettingsFragment

/**
 * One handler for the settings screen; index 0 is the speech rate seek bar, 1 the pitch seek bar
 * and 2 the "about" entry.
 */
class PreferenceClickHandler(private val fragment: SettingsFragment, private val index: Int) :
    Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Applies the new seek bar step to the engine at once; returning true lets the preference
     * store it, where App reads it at the next start.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val textToSpeak = fragment.textToSpeak
        // newValue must be an Int; any other type throws ClassCastException here.
        val value = textToSpeak.speechRate(newValue as Int)
        when (index) {
            // Any index other than 0 sets the pitch. A null engine skips the call, yet true is
            // still returned.
            0 -> textToSpeak.tts?.setSpeechRate(value)
            else -> textToSpeak.tts?.setPitch(value)
        }
        return true
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Returning true after navigating marks the click as handled.
        NavHostFragment.findNavController(fragment).navigate(R.id.aboutFragment)
        return true
    }
}
