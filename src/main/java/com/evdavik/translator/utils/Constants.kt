/*
 * Holds app-wide constants: typed DataStore preference keys for theme, speech settings, languages,
 * ad flags and limits, and onboarding state. It also holds one built-in offline ad entry and
 * result enums for network and rewarded-ad callbacks.
 */
package com.evdavik.translator.utils

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.data.model.OfflineAd

object Constants {

    class Analytics {

        class Type

        class Param

        class Event
    }

    class Preference {

        /**
         * DataStore looks values up by the name string, so renaming a key makes earlier stored
         * values unreachable. A name should also never be reused with a different value type.
         */
        object Key {

            val appTheme = stringPreferencesKey("app_theme")
            val ttsSpeechRate = intPreferencesKey("tts_speech_rate")
            val ttsSpeechPitch = intPreferencesKey("tts_speech_pitch")
            val nextReviewTime = longPreferencesKey("next_review_time")

            val sourceLanguage = stringPreferencesKey("source_language")
            val targetLanguage = stringPreferencesKey("target_language")

            /**
             * These names are camelCase strings, unlike the snake_case names above; each must stay
             * exactly as written to keep reading existing data.
             */
            val adInterval = intPreferencesKey("adInterval")
            val appOpenAd = booleanPreferencesKey("appOpenAd")
            val appExitAd = booleanPreferencesKey("appExitAd")
            val allowLargeAd = booleanPreferencesKey("allowLargeAd")
            val privacyPolicy = booleanPreferencesKey("privacyPolicy")
            val interstitialAd = booleanPreferencesKey("interstitialAd")
            val minimumFetchInterval = longPreferencesKey("minimumFetchInterval")
            val translationTextLimit = intPreferencesKey("translationTextLimit")
            val allowedNativeAdForGift = booleanPreferencesKey("allowedNativeAdForGift")

            val isLaunchOnboard = booleanPreferencesKey("isLaunchOnboard")
        }
    }

    // view types
    class ViewType

    /**
     * Built once, when Constants is first accessed; src is a drawable resource id, so the ad needs
     * no network to display.
     */
    val upFileAd = OfflineAd(
        src = R.drawable.upfile,
        title = "UpFile - Upload and Share Files",
        description = "Totally free file sharing | maybe even better than free",
        packageName = "com.fileupload.filesharing.upfile"
    )

    // return types for network listener
    enum class NetworkResult { CONNECTED, DISCONNECTED }

    /**
     * The three outcomes a rewarded flow reports: completed, cancelled or failed.
     */
    enum class RewardedResult { COMPLETED, CANCELLED, FAILED }
}
