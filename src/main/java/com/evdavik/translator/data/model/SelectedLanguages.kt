/*
 * Pairs a non-null source and target language string as one value.
 */
package com.evdavik.translator.data.model

data class SelectedLanguages(
    val source: String,
    val target: String
)
