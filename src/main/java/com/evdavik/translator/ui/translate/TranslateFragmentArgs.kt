/*
 * Holds the three optional navigation arguments for TranslateFragment and rebuilds them from a
 * Bundle. Each key absent from the bundle yields null, the same as the constructor default. For
 * example, a bundle with only "source" = "en" gives TranslateFragmentArgs(null, "en", null).
 */
package com.evdavik.translator.ui.translate

import android.os.Bundle
import androidx.navigation.NavArgs

data class TranslateFragmentArgs(
    val translateText: String? = null,
    val source: String? = null,
    val target: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TranslateFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = TranslateFragmentArgs::class.java.classLoader
            val _textToTranslate : String?
            if (bundle.containsKey("translateText")) {
                // A key that is present but holds null also ends up null, so callers cannot tell
                // that case from an absent key.
                _textToTranslate = bundle.getString("translateText")
            } else {
                _textToTranslate = null
            }
            val _sourceLanguage : String?
            if (bundle.containsKey("source")) {
                _sourceLanguage = bundle.getString("source")
            } else {
                _sourceLanguage = null
            }
            val _targetLanguage : String?
            if (bundle.containsKey("target")) {
                _targetLanguage = bundle.getString("target")
            } else {
                _targetLanguage = null
            }
            return TranslateFragmentArgs(_textToTranslate, _sourceLanguage, _targetLanguage)
        }
    }
}
