/*
 * Keeps app-wide settings that are persisted through the data store manager. On creation it loads
 * each stored ad setting into the companion fields and the fetch interval into a bindable
 * property. Keys with nothing stored yet get their in-code default written instead. The companion
 * fields are shared by every instance and hold their defaults until a read completes. Writes from
 * elsewhere, such as remote config, go through storeValueInViewModelScope.
 */
package com.evdavik.translator.ui.main

import androidx.databinding.Bindable
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evdavik.translator.base.LiveCoroutinesViewModel
import com.evdavik.translator.data.repository.DataStoreManager
import com.evdavik.translator.utils.Constants.Preference
import com.evdavik.translator.utils.Constants.RewardedResult
import com.skydoves.bindables.bindingProperty
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SharedViewModel @Inject constructor(
        val dataStoreManager: DataStoreManager
) : LiveCoroutinesViewModel() {

    @get:Bindable
    var fetchInterval: Long by bindingProperty(3600L)
    val statusMessage = MutableLiveData<String>()
    val rewardedResult = MutableLiveData<RewardedResult?>(null)
    val currentScreen = MutableLiveData<Int>()
    val pendingText = MutableLiveData<String?>()

    init {
        readValueInViewModelScope(Preference.Key.adInterval, adInterval) { adInterval = it }
        readValueInViewModelScope(Preference.Key.appOpenAd, appOpenAdEnabled) { appOpenAdEnabled = it }
        readValueInViewModelScope(Preference.Key.appExitAd, appExitAdEnabled) { appExitAdEnabled = it }
        readValueInViewModelScope(Preference.Key.interstitialAd, interstitialAdEnabled) { interstitialAdEnabled = it }
        readValueInViewModelScope(Preference.Key.allowedNativeAdForGift, nativeAdForGiftAllowed) { nativeAdForGiftAllowed = it }
        // Its default is the literal 3600, the same value the property starts with.
        readValueInViewModelScope(Preference.Key.minimumFetchInterval, 3600L) { fetchInterval = it }
    }

    // Stores the default value when nothing has been saved for the key yet.
    private fun <T> readValueInViewModelScope(key: Preferences.Key<T>, defaultValue: T, callback: (T) -> Unit) {
        viewModelScope.launch {
            dataStoreManager.readValue(key) {
                // When nothing is stored, the callback is skipped, so the field keeps its current
                // value, and that value is what gets written.
                if (it == null) storeValueInViewModelScope(key, defaultValue)
                else callback(it)
            }
        }
    }

    fun <T> storeValueInViewModelScope(key: Preferences.Key<T>, value: T) {
        viewModelScope.launch {
            dataStoreManager.storeValue(key, value)
        }
    }

    companion object {
        var adInterval = 30
        var appExitAdEnabled = false
        var interstitialAdEnabled = true
        var appOpenAdEnabled = true
        var nativeAdForGiftAllowed = true
        var isRewardEarned = false
        var skipAppOpenAdReload = false
    }
}
