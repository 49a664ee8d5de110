/*
 * Shows the app logo in the main toolbar only while the destination is the translate screen, and
 * clears it on every other destination, so navigating away never leaves the logo behind.
 */
package com.evdavik.translator.ui.main

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.all.language.translator.app.free.voice.translation.R

class DestinationLogoListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
  override fun onDestinationChanged(
          controller: NavController,
          destination: NavDestination,
          arguments: Bundle?
  ) {
    if (destination.id == R.id.translateFragment)
            activity.mainBinding.appBar.toolbar.logo =
                    ContextCompat.getDrawable(activity, R.drawable.logo)
    else activity.mainBinding.appBar.toolbar.logo = null
  }
}
