package com.evdavik.translator.data.repository

import androidx.preference.Preference
import com.evdavik.translator.helper.ThemeHelper
import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/**
 * One class serving several callback interfaces; variant picks the branch, so each shared instance
 * is only meaningful through the interface its variant belongs to.
 */
class MultiCallbacks(
    @JvmField val variant: Int,
) : OnFailureListener,
    Preference.OnPreferenceChangeListener {

    override fun onFailure(e: Exception) {
        Timber.e(e)
    }

    /**
     * The new value is cast to String, so this listener only fits preferences that store string
     * values.
     */
    override fun onPreferenceChange(preference: Preference, o: Any): Boolean {
        ThemeHelper.applyThemeMode(o as String)
        // Returning true lets the preference store the new value.
        return true
    }

    /**
     * The variant numbers 0 to 3 are what each branch tests; renumbering one of these breaks the
     * matching when branch.
     */
    companion object {
        @JvmField
        val FAILURE_LOGGER = MultiCallbacks(0)

        @JvmField
        val SECOND_FAILURE_LOGGER = MultiCallbacks(1)

        @JvmField
        val THIRD_FAILURE_LOGGER = MultiCallbacks(2)

        @JvmField
        val THEME_CHANGE_LISTENER = MultiCallbacks(3)
    }
}
