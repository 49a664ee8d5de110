/*
 * Shows a web page in a WebView, taking the URL from the navigation arguments. It empties the
 * options menu for this screen and logs a screen_view analytics event on every resume. In night
 * mode on API 29 and later it turns on the WebView's forced dark rendering before the page loads.
 */
package com.evdavik.translator.ui.web

import android.content.res.Configuration
import com.evdavik.translator.databinding.WebFragmentBinding
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.webkit.WebSettings
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebFragment : Hilt_WebFragment<WebFragmentBinding>(R.layout.web_fragment) {

    /**
     * Reads WebFragmentArgs from the fragment's arguments on first access; fromBundle throws if
     * uri or dynamicTitle is missing or null.
     */
    private val navArgs: WebFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called, and the items already in the menu
        // would stay visible.
        setHasOptionsMenu(true)
    }

    /**
     * removes menu items
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops every item already in the menu, so this screen shows no menu items.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        // analytics is nullable, so if it has not been set the safe call skips logging without
        // failing.
        FirebaseAnalyticsInitializer.analytics?.logEvent(
            "screen_view",
            bundleOf(
                "screen_name" to "WebFragment",
                "screen_class" to WebFragment::class.java.canonicalName
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // in night mode, force dark on the web view on API 29+
        if (requireActivity().resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // FORCE_DARK_ON is set only when the view allows force dark; otherwise the page
                // keeps its own colors.
                if (binding.webView.isForceDarkAllowed)
                    binding.webView.settings.setForceDark(WebSettings.FORCE_DARK_ON)
            }
        }

        // load the url from the navArgs
        binding.webView.loadUrl(navArgs.uri)
    }
}
