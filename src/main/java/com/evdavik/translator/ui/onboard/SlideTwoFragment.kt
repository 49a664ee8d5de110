/*
 * Shows the second onboarding slide, logging a screen-view analytics event on each resume and
 * handing the action button's clicks to ViewActionListener with this fragment.
 */
package com.evdavik.translator.ui.onboard

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.adapter.ViewActionListener
import com.evdavik.translator.databinding.SlideTwoFragmentBinding
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SlideTwoFragment :
    Hilt_SlideTwoFragment<SlideTwoFragmentBinding>(R.layout.slide_two_fragment) {

    companion object {
        const val defaultPosition = 0
    }

    override fun onResume() {
        super.onResume()
        // Skipped when analytics is null. The event sends the class's simple name as screen name
        // and its canonical name as screen class.
        FirebaseAnalyticsInitializer.analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
            Pair(FirebaseAnalytics.Param.SCREEN_NAME, SlideTwoFragment::class.java.simpleName),
            Pair(FirebaseAnalytics.Param.SCREEN_CLASS, SlideTwoFragment::class.java.canonicalName)
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener(ViewActionListener(this))
    }
}
