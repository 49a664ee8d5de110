/*
 * Stand-in for the Google Cloud Translation client (google-cloud-translate 2.59.0 is served, but its
 * protobuf-java defines the well-known types, com.google.protobuf.Any, Timestamp and the rest, as
 * full messages while Firebase's protobuf-javalite 3.25.5 defines them as lite ones: the two can't
 * share a class path). Only the members the app calls, doing the work here: translation by
 * Apertium, detection by the optimaize detector, languages from the installed Apertium pairs.
 */
package com.google.cloud.translate

import java.util.Locale
import standin.Apertium
import standin.Detector

class Detection(val language: String, val confidence: Float)

class Language(val code: String, val name: String)

class Translation(val translatedText: String, val sourceLanguage: String)

interface Translate {
    fun detect(text: String): Detection

    fun listSupportedLanguages(): List<Language>

    fun translate(text: String, vararg options: TranslateOption): Translation

    class TranslateOption private constructor(val name: String, val value: String) {
        companion object {
            @JvmStatic
            fun sourceLanguage(sourceLanguage: String) = TranslateOption("source", sourceLanguage)

            @JvmStatic
            fun targetLanguage(targetLanguage: String) = TranslateOption("target", targetLanguage)
        }
    }
}

class TranslateOptions private constructor() {
    val service: Translate = object : Translate {
        override fun detect(text: String): Detection =
            Detector.detect(text)?.let { Detection(it.first, it.second.toFloat()) } ?: Detection("und", 0f)

        // Names in English, as the service gives them when no target language is asked for.
        override fun listSupportedLanguages(): List<Language> =
            Apertium.languages.map { Language(it, Locale(it).getDisplayLanguage(Locale.ENGLISH)) }

        /** Without a source language the text's detected language is used; the target defaults to English. */
        override fun translate(text: String, vararg options: Translate.TranslateOption): Translation {
            val source = options.lastOrNull { it.name == "source" }?.value ?: detect(text).language
            val target = options.lastOrNull { it.name == "target" }?.value ?: "en"
            return Translation(Apertium.translate(text, source, target), source)
        }
    }

    companion object {
        /**
         * Needs no credentials or project, unlike the cloud client's default instance, which reads
         * them from the environment.
         */
        @JvmStatic
        fun getDefaultInstance() = TranslateOptions()
    }
}
