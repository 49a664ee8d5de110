/*
 * Stand-in helper (not a library): language detection for the ML Kit language-id and cloud
 * Translate stand-ins, handed on to the served com.optimaize.languagedetector library and its
 * built-in language profiles.
 */
package standin

import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader
import com.optimaize.langdetect.text.CommonTextObjectFactories

object Detector {

    private val detector by lazy {
        LanguageDetectorBuilder.create(NgramExtractors.standard())
            .withProfiles(LanguageProfileReader().readAllBuiltIn())
            .build()
    }

    /** The likeliest language (two-letter code) with its probability, or null if none fits. */
    fun detect(text: String): Pair<String, Double>? =
        detector.getProbabilities(CommonTextObjectFactories.forDetectingShortCleanText().forText(text))
            .firstOrNull()
            ?.let { it.locale.language to it.probability }
}
