/*
 * Builds the settings screen from the root preferences XML and attaches listeners to the theme
 * list, the two text-to-speech seek bars and the about entry. Speech rate, speech pitch and about
 * all share PreferenceClickHandler, which gets the fragment and an int: 0 (INITIAL_INDEX), 1 and 2
 * in that order. The fragment also empties its options menu and logs a screen_view event on every
 * resume.
 */
package com.evdavik.translator.ui.setting

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.core.os.bundleOf
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.data.repository.FailureLoggerOrThemeListener
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.evdavik.translator.utils.Constants
import com.evdavik.translator.utils.TextToSpeak
import dagger.hilt.android.AndroidEntryPoint
import listeners.PreferenceClickHandler
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    @Inject
    lateinit var textToSpeak: TextToSpeak

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing before super drops any items already in the menu, so this screen adds none of
        // its own and shows none left by others.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        // Nothing is logged while analytics is null. Every resume sends a new screen_view,
        // so coming back to this screen counts again.
        FirebaseAnalyticsInitializer.analytics?.logEvent(
            "screen_view",
            bundleOf(
                "screen_name" to "SettingsFragment",
                "screen_class" to SettingsFragment::class.java.canonicalName
            )
        )
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
        // Keys are the enum constant names; if a key is missing from the XML, findPreference
        // returns null and that listener is simply not attached.
        findPreference<ListPreference>(Constants.Preference.Key.appTheme.name)?.apply {
            onPreferenceChangeListener = FailureLoggerOrThemeListener.THEME_CHANGE_LISTENER
        }
        findPreference<SeekBarPreference>(Constants.Preference.Key.ttsSpeechRate.name)?.apply {
            // The second argument tells the shared handler which preference fired: 0 here, 1 for
            // pitch, 2 for about.
            onPreferenceChangeListener = PreferenceClickHandler(
                this@SettingsFragment,
                INITIAL_INDEX
            )
        }
        findPreference<SeekBarPreference>(Constants.Preference.Key.ttsSpeechPitch.name)?.apply {
            onPreferenceChangeListener = PreferenceClickHandler(
                this@SettingsFragment, 1
            )
        }
        findPreference<Preference>("about")?.apply {
            onPreferenceClickListener = PreferenceClickHandler(this@SettingsFragment, 2)
        }
    }

    companion object {
        /**
         * Used only as the speech rate handler's index; pitch and about pass the literals 1 and 2.
         */
        const val INITIAL_INDEX = 0
    }

}
