/*
 * Opens the settings list from the drawer and checks that each preference takes effect at once. It
 * also checks the preference again after App.onCreate runs a second time as the next start. Rows
 * are found by title text among the list's attached children. Engine values are read from
 * TextToSpeech's private parameter bundle.
 */
package com.evdavik.translator.ui.setting

import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceFragmentCompat
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.App
import com.evdavik.translator.AppTest
import com.evdavik.translator.ui.about.AboutFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

class SettingsScreenTest : AppTest() {

    private val preferences get() = app.getSharedPreferences("${app.packageName}_preferences", 0)

    private fun openSettings(): PreferenceFragmentCompat {
        launch()
        activity.mainBinding.navView.menu.performIdentifierAction(R.id.settingsFragment, 0)
        // idle's result is not asserted here; the cast on the next line fails if settings did not
        // open.
        idle { fragment is SettingsFragment }
        return fragment as PreferenceFragmentCompat
    }

    /** The row of the settings list whose title is [title]. */
    private fun row(settings: PreferenceFragmentCompat, title: Int): View {
        val list = settings.listView
        // Only attached children are searched, so the row must be on screen, and first throws if
        // no title matches.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            row.findViewById<TextView>(android.R.id.title)?.text == app.getString(title)
        }
    }

    /** The engine's rate or pitch as TextToSpeech keeps it for its next utterance. */
    private fun engineParam(key: String): Int =
        ReflectionHelpers.getField<android.os.Bundle>((app as App).textToSpeak.tts, "mParams").getInt(key)

    /** The night mode is process-wide: the next test starts with the app's default. */
    @After
    fun followTheSystem() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun themeChoiceAppliesAtOnceAndAtTheNextStart() {
        val settings = openSettings()
        row(settings, R.string.pref_theme).performClick()
        idle { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val list = dialog.listView
        // Clicks the position whose stored value is "dark", found through theme_values, so the
        // test does not depend on the array's order.
        list.performItemClick(list, app.resources.getStringArray(R.array.theme_values).indexOf("dark"), 0)
        idle(1)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("dark", preferences.getString("app_theme", null))

        // the next start applies it again
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        (app as App).onCreate()
        // Night mode was set to no just before, so yes here means onCreate applied the stored
        // "dark".
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun speechRateAndPitchAreStoredAndSpokenWith() {
        val settings = openSettings()
        for ((title, value) in listOf(R.string.pref_tts_speech_rate to 8, R.string.pref_tts_speech_pitch to 1)) {
            val seekBar = row(settings, title).findViewById<SeekBar>(androidx.preference.R.id.seekbar)
            val drag = shadowOf(seekBar).onSeekBarChangeListener
            // Progress is set between the start and stop tracking callbacks, as a drag would, so a
            // listener acting on either end sees a whole gesture.
            drag.onStartTrackingTouch(seekBar)
            seekBar.progress = value
            drag.onStopTrackingTouch(seekBar)
        }
        assertEquals(8, preferences.getInt("tts_speech_rate", 0))
        assertEquals(1, preferences.getInt("tts_speech_pitch", 0))
        // 0..9 map to 0.5..1.4; the engine keeps them in hundredths
        assertEquals(130, engineParam(TextToSpeech.Engine.KEY_PARAM_RATE))
        // For example, rate step 8 is 0.5 + 0.8 = 1.3, kept as 130, and pitch step 1 is 0.6, kept
        // as 60; both are read from the mParams bundle that the rate and pitch setters write.
        assertEquals(60, engineParam(TextToSpeech.Engine.KEY_PARAM_PITCH))

        // the next start reads them again
        (app as App).textToSpeak.tts!!.apply { setSpeechRate(1f); setPitch(1f) }
        (app as App).onCreate()
        // the engine finishing its start keeps them
        shadowOf((app as App).textToSpeak.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        // Both values were reset to 1.0 before onCreate, so 130 and 60 here can only come from the
        // stored preferences.
        assertEquals(130, engineParam(TextToSpeech.Engine.KEY_PARAM_RATE))
        assertEquals(60, engineParam(TextToSpeech.Engine.KEY_PARAM_PITCH))
    }

    @Test
    fun aboutOpensTheAboutScreen() {
        val settings = openSettings()
        row(settings, R.string.title_about).performClick()
        assertTrue(idle { fragment is AboutFragment })
    }
}
