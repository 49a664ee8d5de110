/*
 * Stand-in for ML Kit's language identification (the served play-services-mlkit-language-id needs
 * Google Play services): only the members the app calls, handed on to the optimaize language
 * detector. Below the confidence threshold the answer is "und", as ML Kit gives it.
 */
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executors
import standin.Detector

class LanguageIdentificationOptions private constructor(val confidenceThreshold: Float) {
    class Builder {
        private var confidenceThreshold = 0.5f

        fun setConfidenceThreshold(threshold: Float) = apply { confidenceThreshold = threshold }

        fun build() = LanguageIdentificationOptions(confidenceThreshold)
    }
}

/**
 * Has no close(), unlike ML Kit's identifier, which is Closeable.
 */
interface LanguageIdentifier {
    fun identifyLanguage(text: String): Task<String>
}

object LanguageIdentification {
    private val executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }

    @JvmStatic
    fun getClient(options: LanguageIdentificationOptions): LanguageIdentifier = object : LanguageIdentifier {
        override fun identifyLanguage(text: String): Task<String> = Tasks.call(executor) {
            val best = Detector.detect(text)
            if (best != null && best.second >= options.confidenceThreshold) best.first else "und"
        }
    }
}
