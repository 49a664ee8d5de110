/*
 * Plays text aloud through the platform TextToSpeech engine and keeps a speaker or stop icon on
 * the tapped view in step with playback. The engine is created once, when the injected instance is
 * built. speechText checks the input and the engine, stops earlier speech, and swaps in a progress
 * listener whose start, done and error callbacks switch the icon on the main thread, then hands
 * off to speak. speak picks a language by locale, or on API 23 and up by an offline Voice.
 * currentView is the state shared between calls and decides whether a tap stops or restarts
 * playback; shutdown clears it.
 */
package com.evdavik.translator.utils

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.extension.showToast
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built with the application context, so the engine it owns is not tied to any one screen.
 */
class TextToSpeak @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * Holds the engine once init has run; every speaking path copies it into a local first and
     * shows the engine-not-found toast when it is null.
     */
    var tts: TextToSpeech? = null

    /**
     * The view whose icon last showed this instance's playback, compared with the tapped view to
     * tell a second tap on the same view from a tap on another one.
     */
    var currentView: View? = null

    private inner class TtsInitListener : TextToSpeech.OnInitListener {
        override fun onInit(status: Int) {
            if (status == TextToSpeech.SUCCESS) {
                tts?.setSpeechRate(3.0f)
            } else {
                tts = null
            }
        }
    }

    init {
        // The engine starts binding here, before any speak call can happen, and the listener
        // receives this instance.
        tts = TextToSpeech(context, com.evdavik.translator.utils.TtsInitListener(this))
    }

    /**
     * Speaks with QUEUE_FLUSH, so any queued or playing utterance is dropped first. The language
     * is chosen in one of two ways depending on the API level, and failures are only logged, never
     * shown to the user.
     */
    private fun speak(tts: TextToSpeech, text: String, langCode: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // First installed locale whose language matches the part before '_'
            val loc = Locale.getAvailableLocales().firstOrNull {
                // Example: langCode "pt_BR" is cut to "pt" and matched without regard to case; a
                // code with no '_' is used whole.
                it.language.equals(langCode.substringBefore('_'), true)
            }
            // Only the three available results lead to speech; missing data and not supported are
            // logged, and any other result does nothing.
            when (tts.setLanguage(loc)) {
                TextToSpeech.LANG_AVAILABLE, TextToSpeech.LANG_COUNTRY_AVAILABLE, TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE -> {
                    // Below API 23 the older HashMap overload is used; the utterance id it carries
                    // is what lets the progress listener receive callbacks.
                    val map: HashMap<String, String> = HashMap()
                    map[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "MessageId"
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, map)
                }
                TextToSpeech.LANG_MISSING_DATA -> {
                    Timber.d("TTS -> LANG_MISSING_DATA")
                }
                TextToSpeech.LANG_NOT_SUPPORTED -> {
                    Timber.d("TTS -> LANG_NOT_SUPPORTED")
                }
            }
        } else {
            var voice: Voice?
            try {
                // Compares the whole langCode with each voice's language and skips voices that
                // need a network, so "pt_BR" never equals a language such as "pt" and goes on to
                // the locale route below.
                voice = tts.voices.firstOrNull {
                    it.locale.language.equals(langCode, true) && !it.isNetworkConnectionRequired
                }
            } catch (e: Exception) {
                // If listing voices throws, the error is logged and the locale route is tried
                // instead.
                Timber.e(e)
                val loc = Locale.getAvailableLocales().firstOrNull {
                    it.language.equals(langCode.substringBefore('_'), true)
                }
                when (tts.setLanguage(loc)) {
                    TextToSpeech.LANG_AVAILABLE, TextToSpeech.LANG_COUNTRY_AVAILABLE, TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE -> {
                        // The id given to speak comes from this instance's hash code, so every
                        // utterance from one instance shares the same id.
                        val utteranceId = "" + hashCode()
                        val bundle = Bundle()
                        bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId")
                        tts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, utteranceId)
                    }
                    TextToSpeech.LANG_MISSING_DATA -> {
                        Timber.d("TTS -> LANG_MISSING_DATA")
                    }
                    TextToSpeech.LANG_NOT_SUPPORTED -> {
                        Timber.d("TTS -> LANG_NOT_SUPPORTED")
                    }
                }
                voice = null
            }
            // With no matching offline voice, the same locale lookup as in the older branch is
            // used, and the return keeps setVoice below from ever being called with null.
            if(voice == null) {
                val loc = Locale.getAvailableLocales().firstOrNull {
                    it.language.equals(langCode.substringBefore('_'), true)
                }
                when (tts.setLanguage(loc)) {
                    TextToSpeech.LANG_AVAILABLE, TextToSpeech.LANG_COUNTRY_AVAILABLE, TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE -> {
                        val utteranceId = "" + hashCode()
                        val bundle = Bundle()
                        bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId")
                        tts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, utteranceId)
                    }
                    TextToSpeech.LANG_MISSING_DATA -> {
                        Timber.d("TTS -> LANG_MISSING_DATA")
                    }
                    TextToSpeech.LANG_NOT_SUPPORTED -> {
                        Timber.d("TTS -> LANG_NOT_SUPPORTED")
                    }
                }
                return
            }

            // Speaks with the chosen voice only when setVoice reports SUCCESS.
            if (tts.setVoice(voice) == TextToSpeech.SUCCESS) {
                val utteranceId = "" + hashCode()
                val bundle = Bundle()
                bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId")
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, utteranceId)
            } else {
                Timber.d("TTS -> " + tts.setVoice(voice))
            }
        }
    }

    /**
     * Puts a drawable on whichever supported view type is given; any other view type is left
     * unchanged.
     */
    fun setIconResource(view: View, drawableRes: Int) {
        when (view) {
            is ImageView -> view.setImageResource(drawableRes)
            is ImageButton -> view.setImageResource(drawableRes)
            is MaterialButton -> setButtonDrawable(view, drawableRes)
        }
    }

    /**
     * The arguments go in left, top, right, bottom order, so the drawable lands in the top slot; 0
     * means no drawable there, and the bounds come from the drawable's own size.
     */
    private fun setButtonDrawable(button: MaterialButton, drawableRes: Int) {
        button.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
    }

    /**
     * Entry point for taps. Blank text or language shows the not-supported toast. A tap on the
     * view that is speaking stops playback and resets its icon. A tap on another view stops the
     * old speech, resets the old view's icon and starts the new text. A tap on the current view
     * while it is silent plays the text again.
     */
    fun speechText(text: String?, lang: String?, view: View?) {
        // Logs true when the engine list is null or empty.
        Timber.d("TTS -> engine " + tts?.engines.isNullOrEmpty())

        when (view) {
            is MaterialButton -> {
                if (text.isNullOrBlank() || lang.isNullOrBlank()) {
                    context.showToast(
                        context.getString(R.string.lns_not_supported)
                    )
                    return
                }
                val ttsInstance = tts
                if (ttsInstance != null) {
                    if (currentView == view) {
                        if (ttsInstance.isSpeaking) {
                            ttsInstance.stop()
                            view.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.drawable.ic_baseline_volume_up_24,
                                0,
                                0
                            )
                            return
                        }
                    } else {
                        // Another view was playing, so it is stopped and its icon is reset through
                        // setIconResource, which handles whatever type that earlier view has.
                        if (ttsInstance.isSpeaking) {
                            ttsInstance.stop()
                            currentView?.let {
                                setIconResource(it, R.drawable.ic_baseline_volume_up_24)
                            }
                        }
                    }

                    // Replaced on every call, so only the most recently tapped view gets icon
                    // updates. The callbacks arrive off the main thread, hence each launch on
                    // MainScope, whose dispatcher is Main.
                    ttsInstance.setOnUtteranceProgressListener(object :
                        UtteranceProgressListener() {
                        override fun onStart(utteranceId: String?) {
                            MainScope().launch {
                                setButtonDrawable(view, R.drawable.ic_baseline_stop_24)
                            }
                        }

                        override fun onDone(utteranceId: String?) {
                            MainScope().launch {
                                setButtonDrawable(view, R.drawable.ic_baseline_volume_up_24)
                            }
                        }

                        override fun onError(utteranceId: String?) {
                            MainScope().launch {
                                setButtonDrawable(view, R.drawable.ic_baseline_volume_up_24)
                            }
                        }
                    })
                    // Set before speak, so the next tap is compared against this view.
                    currentView = view
                    speak(ttsInstance, text, lang)

                } else {
                    // With no engine the user only sees a toast; currentView and the listener stay
                    // unchanged.
                    context.showToast(
                        context.getString(R.string.tts_engine_not_found)
                    )
                }
                return
            }
            is ImageView -> {
                if (text.isNullOrBlank() || lang.isNullOrBlank()) {
                    context.showToast(
                        context.getString(R.string.lns_not_supported)
                    )
                    return
                }
                val ttsInstance = tts
                if (ttsInstance != null) {
                    if (currentView == view) {
                        if (ttsInstance.isSpeaking) {
                            ttsInstance.stop()
                            view.setImageResource(R.drawable.ic_baseline_volume_up_24)
                            return
                        }
                    } else {
                        if (ttsInstance.isSpeaking) {
                            ttsInstance.stop()
                            currentView?.let {
                                setIconResource(it, R.drawable.ic_baseline_volume_up_24)
                            }
                        }
                    }

                    ttsInstance.setOnUtteranceProgressListener(object :
                        UtteranceProgressListener() {
                        override fun onStart(utteranceId: String?) {
                            MainScope().launch {
                                view.setImageResource(R.drawable.ic_baseline_stop_24)
                            }
                        }

                        override fun onDone(utteranceId: String?) {
                            MainScope().launch {
                                view.setImageResource(R.drawable.ic_baseline_volume_up_24)
                            }
                        }

                        override fun onError(utteranceId: String?) {
                            MainScope().launch {
                                view.setImageResource(R.drawable.ic_baseline_volume_up_24)
                            }
                        }
                    })
                    currentView = view
                    speak(ttsInstance, text, lang)
                } else {
                    context.showToast(
                        context.getString(R.string.tts_engine_not_found)
                    )
                }
                return
            }
            is ImageButton -> {
                if (text.isNullOrBlank() || lang.isNullOrBlank()) {
                    context.showToast(
                        context.getString(R.string.lns_not_supported)
                    )
                    return
                }
                val ttsInstance = tts
                if (ttsInstance != null) {
                    if (currentView == view) {
                        if (ttsInstance.isSpeaking) {
                            ttsInstance.stop()
                            view.setImageResource(R.drawable.ic_baseline_volume_up_24)
                            return
                        }
                    } else {
                        if (ttsInstance.isSpeaking) {
                            ttsInstance.stop()
                            currentView?.let {
                                setIconResource(it, R.drawable.ic_baseline_volume_up_24)
                            }
                        }
                    }

                    ttsInstance.setOnUtteranceProgressListener(object :
                        UtteranceProgressListener() {
                        override fun onStart(utteranceId: String?) {
                            MainScope().launch {
                                view.setImageResource(R.drawable.ic_baseline_stop_24)
                            }
                        }

                        override fun onDone(utteranceId: String?) {
                            MainScope().launch {
                                view.setImageResource(R.drawable.ic_baseline_volume_up_24)
                            }
                        }

                        override fun onError(utteranceId: String?) {
                            MainScope().launch {
                                view.setImageResource(R.drawable.ic_baseline_volume_up_24)
                            }
                        }
                    })
                    currentView = view
                    speak(ttsInstance, text, lang)
                } else {
                    context.showToast(
                        context.getString(R.string.tts_engine_not_found)
                    )
                }
                return
            }
            else -> {
                // Other views still get speech, but currentView and the listener are left as they
                // were, so the last listener attached can still switch an earlier view's icon.
                if (text.isNullOrBlank() || lang.isNullOrBlank()) {
                    context.showToast(
                        context.getString(R.string.lns_not_supported)
                    )
                    return
                }
                val ttsInstance = tts
                if (ttsInstance != null) {
                    if (ttsInstance.isSpeaking) {
                        ttsInstance.stop()
                    }
                    speak(ttsInstance, text, lang)
                } else {
                    context.showToast(
                        context.getString(R.string.tts_engine_not_found)
                    )
                }
            }
        }
    }

    /**
     * Maps a step from 0 to 9 to a rate from 0.5 to 1.4 in steps of 0.1; for example 7 gives 1.2.
     * Any other value, negatives included, gives the default 1.0. It only returns the rate and
     * does not apply it to the engine.
     */
    fun speechRate(speech: Int): Float {
        var speechRate = 1.0f
        when (speech) {
            0 -> speechRate = 0.5f
            1 -> speechRate = 0.6f
            2 -> speechRate = 0.7f
            3 -> speechRate = 0.8f
            4 -> speechRate = 0.9f
            5 -> speechRate = 1.0f
            6 -> speechRate = 1.1f
            7 -> speechRate = 1.2f
            8 -> speechRate = 1.3f
            9 -> speechRate = 1.4f
        }
        return speechRate
    }

    /**
     * Stops any speech and lets go of the closing screen's views. The engine belongs to this
     * app-wide instance, so it stays for the next activity.
     */
    fun shutdown() {
        tts?.stop()
        // The anonymous listener captures the last tapped view, so removing it is what releases
        // that view, together with clearing currentView below.
        tts?.setOnUtteranceProgressListener(null)
        currentView = null
    }


}
