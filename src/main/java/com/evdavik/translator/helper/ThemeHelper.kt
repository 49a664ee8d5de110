/*
 * Maps a saved theme-mode string to an AppCompat night mode and applies it to the whole app.
 */
package com.evdavik.translator.helper

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate

/**
 * Supported theme config modes are [AppCompatDelegate.MODE_NIGHT_YES], [AppCompatDelegate.MODE_NIGHT_NO],
 * [AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM] and [AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY].
 */
object ThemeHelper {

    fun applyThemeMode(themeMode: String) {
        // Any value other than "light" or "dark", including unknown strings, picks a default:
        // follow the system on Android 10 (Q) and later, or follow battery saver on earlier
        // versions.
        val mode = when (themeMode) {
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            "dark" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                } else {
                    AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                }
            }
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
