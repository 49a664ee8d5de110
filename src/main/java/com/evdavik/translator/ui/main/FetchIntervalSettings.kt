/*
 * Function object that applies the shared view model's fetchInterval to a Remote Config settings
 * builder as the minimum fetch interval in seconds.
 */
package com.evdavik.translator.ui.main

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FetchIntervalSettings(private val activity : BaseActivity) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
  override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
    // The interval is read each time this is invoked, not when the object is constructed.
    builder.setMinimumFetchIntervalInSeconds(activity.sharedViewModel.fetchInterval)
  }

}
