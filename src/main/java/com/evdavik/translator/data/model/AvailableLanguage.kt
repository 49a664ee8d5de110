/*
 * Value record of one language's name, code and three flags.
 */
package com.evdavik.translator.data.model

data class AvailableLanguage(
    val name: String,
    val code: String,
    val isOfflineSupported:Boolean,
    val isAvailable: Boolean,
    val isChecked:Boolean
)
