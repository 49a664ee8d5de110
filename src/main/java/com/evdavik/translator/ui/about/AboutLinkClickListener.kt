/*
 * Handles clicks on the about screen's legal rows. The linkIndex fixed at construction picks a
 * bundled asset HTML page and its title. A click navigates to the web screen with them through
 * navigateSafely on the fragment's nav controller. Index 0 opens terms, 1 opens the privacy
 * policy, and any other value opens the disclaimer.
 */
package com.evdavik.translator.ui.about

import android.view.View

import androidx.navigation.fragment.NavHostFragment

import com.evdavik.translator.extension.navigateSafely

class AboutLinkClickListener(private val fragment: AboutFragment, private val linkIndex: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The controller is looked up from the held fragment on each click rather than stored.
        when (linkIndex) {
            0 -> NavHostFragment.findNavController(fragment).navigateSafely(AboutFragmentDirections.actionAboutFragmentToWebFragment(
                "file:///android_asset/terms_conditions.html",
                "Terms & Conditions"
            ))
            1 -> NavHostFragment.findNavController(fragment).navigateSafely(AboutFragmentDirections.actionAboutFragmentToWebFragment(
                "file:///android_asset/privacy_policy.html",
                "Privacy Policy"
            ))
            else -> NavHostFragment.findNavController(fragment).navigateSafely(AboutFragmentDirections.actionAboutFragmentToWebFragment(
                "file:///android_asset/disclaimer.html",
                "Disclaimer"
            ))
        }
    }
}
