/*
 * Shows the first onboarding slide. Each time it resumes it logs a screen-view analytics event.
 * Once its view exists, it sets the onboarding launch flag to false in SharedPreferences and sends
 * action-button clicks to ViewActionListener. Hilt sets the injected preferences before
 * onViewCreated reads them.
 */
package com.evdavik.translator.ui.onboard

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.adapter.ViewActionListener
import com.evdavik.translator.databinding.SlideOneFragmentBinding
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.evdavik.translator.utils.Constants
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SlideOneFragment : Hilt_SlideOneFragment<SlideOneFragmentBinding>(R.layout.slide_one_fragment) {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * Hilt fills this lateinit field when the fragment attaches, so it is ready by onViewCreated;
     * reading it earlier throws.
     */
    @Inject lateinit var sharedPref: SharedPreferences

    override fun onResume() {
        super.onResume()
        // analytics may be null, and then the screen-view event is skipped. It is logged on
        // every resume, not once per creation.
        FirebaseAnalyticsInitializer.analytics
            ?.run {
                // SCREEN_NAME gets the bare class name and SCREEN_CLASS the package-qualified one,
                // e.g. SlideOneFragment and com.evdavik.translator.ui.onboard.SlideOneFragment.
                logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW,
                    bundleOf(
                        FirebaseAnalytics.Param.SCREEN_NAME to SlideOneFragment::class.java.simpleName,
                        FirebaseAnalytics.Param.SCREEN_CLASS to SlideOneFragment::class.java.canonicalName
                    ))
            }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * later read in the same process already sees false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onboarding has been reached, so it is not shown on the next launch
        sharedPref.edit()
            .putBoolean(Constants.Preference.Key.isLaunchOnboard.name, false)
            .apply()

        binding.actionButton.setOnClickListener(ViewActionListener(this))
    }

}
