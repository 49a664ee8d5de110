/*
 * Starts the application by restoring the saved theme and text-to-speech settings once Hilt has
 * injected its fields. It also gives WorkManager a configuration built on Hilt's worker factory,
 * so workers can receive injected dependencies.
 */
package com.evdavik.translator

import android.content.SharedPreferences
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.evdavik.translator.helper.ThemeHelper
import com.evdavik.translator.utils.Constants
import com.evdavik.translator.utils.TextToSpeak
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var textToSpeak: TextToSpeak

    @Inject
    lateinit var sharedPref: SharedPreferences

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // This must run first, because the Hilt base class injects the lateinit fields here and
        // reading them any earlier throws.
        super.onCreate()
        val appTheme = sharedPref.getString(Constants.Preference.Key.appTheme.name, "default")
        // Both speech settings default to 5 and go through the same speechRate conversion below
        // before they reach the engine.
        val ttsSpeechRate = sharedPref.getInt(Constants.Preference.Key.ttsSpeechRate.name, 5)
        val ttsSpeechPitch = sharedPref.getInt(Constants.Preference.Key.ttsSpeechPitch.name, 5)
        // When the engine is null, pitch and rate are left unset and only the theme is applied.
        textToSpeak.tts?.run {
            setPitch(textToSpeak.speechRate(ttsSpeechPitch))
            setSpeechRate(textToSpeak.speechRate(ttsSpeechRate))
        }
        ThemeHelper.applyThemeMode(appTheme ?: "default")
    }

}
