/*
 * Copies the current remote config values into persistent preferences once a fetch finishes. It
 * reads eight keys from the activity's remote config, converts each one to its stored type, and
 * hands each to the shared view model, which writes it in its own coroutine. A failed fetch only
 * changes the log line; the values are read and stored either way.
 */
package com.evdavik.translator.ui.main

import com.evdavik.translator.utils.Constants.Preference.Key
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ktx.get
import timber.log.Timber

class RemoteConfigFetchListener(private val activity: BaseActivity) : OnCompleteListener<Boolean> {
  override fun onComplete(task: Task<Boolean>) {
    if (task.isSuccessful) Timber.d("Config params updated: ${task.result}")
    else Timber.d("Fetch failed")
    activity.remoteConfig.let {
      // Ad interval and text limit are read as strings and then parsed, so a value that is not an
      // integer makes toInt throw.
      val adInterval = it[Key.adInterval.name].asString().toInt()
      val showAppOpenAd = it[Key.appOpenAd.name].asBoolean()
      val showAppExitAd = it[Key.appExitAd.name].asBoolean()
      val showPrivacyPolicy = it[Key.privacyPolicy.name].asBoolean()
      val showInterstitialAd = it[Key.interstitialAd.name].asBoolean()
      val minimumFetchInterval = it[Key.minimumFetchInterval.name].asLong()
      val textLimit = it[Key.translationTextLimit.name].asString().toInt()
      val showNativeGiftAd = it[Key.allowedNativeAdForGift.name].asBoolean()
      activity.sharedViewModel.apply {
        storeValueInViewModelScope(Key.adInterval, adInterval)
        storeValueInViewModelScope(Key.appOpenAd, showAppOpenAd)
        storeValueInViewModelScope(Key.appExitAd, showAppExitAd)
        storeValueInViewModelScope(Key.privacyPolicy, showPrivacyPolicy)
        storeValueInViewModelScope(Key.interstitialAd, showInterstitialAd)
        storeValueInViewModelScope(Key.minimumFetchInterval, minimumFetchInterval)
        storeValueInViewModelScope(Key.translationTextLimit, textLimit)
        storeValueInViewModelScope(Key.allowedNativeAdForGift, showNativeGiftAd)
      }
    }
  }
}
