/*
 * Supplies shared callback instances: three that log any task failure through Timber, and one that
 * applies a new theme mode when a preference changes. Callers pick one of the companion instances
 * instead of building their own.
 */
package com.evdavik.translator.data.repository

import androidx.preference.Preference
import com.evdavik.translator.helper.ThemeHelper
import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/**
 * One class serving several callback interfaces; nothing reads variant, so each shared instance
 * is only meaningful through the interface its variant belongs to.
 */
class FailureLoggerOrThemeListener(
    @JvmField val variant: Int,
) : OnFailureListener,
    Preference.OnPreferenceChangeListener {

    /**
     * Logs the exception with its stack trace at error level and goes no further; nothing is
     * rethrown.
     */
    override fun onFailure(e: Exception) {
        Timber.e(e)
    }

    /**
     * The new value is cast to String, so this listener only fits preferences that store string
     * values.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        ThemeHelper.applyThemeMode(newValue as String)
        // Returning true lets the preference store the new value.
        return true
    }

    /**
     * The three failure loggers behave alike; only their variant differs.
     */
    companion object {
        @JvmField
        val FAILURE_LOGGER = FailureLoggerOrThemeListener(0)

        @JvmField
        val SECOND_FAILURE_LOGGER = FailureLoggerOrThemeListener(1)

        @JvmField
        val THIRD_FAILURE_LOGGER = FailureLoggerOrThemeListener(2)

        /**
         * Variant 3 is the one to attach to the theme preference; as a failure callback it would
         * only log.
         */
        @JvmField
        val THEME_CHANGE_LISTENER = FailureLoggerOrThemeListener(3)
    }
}
