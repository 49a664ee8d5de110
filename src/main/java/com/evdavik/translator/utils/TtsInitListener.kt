/*
 * Handles the TextToSpeech init result. On failure it clears textToSpeak.tts so later users see
 * null, and on success it only logs.
 */
package com.evdavik.translator.utils

import android.speech.tts.TextToSpeech
import timber.log.Timber

class TtsInitListener(private val textToSpeak: TextToSpeak) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        if(status!= TextToSpeech.SUCCESS) {
            textToSpeak.tts = null
            Timber.d("TTS -> Not initialized")
        }else {
            Timber.d("TTS -> Initialized")
            // Logs true when the engine list is empty, or when tts is null.
            Timber.d("TTS -> engine ${textToSpeak.tts?.engines.isNullOrEmpty()}")
        }
    }
}
