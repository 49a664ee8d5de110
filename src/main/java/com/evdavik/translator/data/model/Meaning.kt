/*
 * Serializable record of a partOfSpeech and its list of definitions, both nullable.
 */
package com.evdavik.translator.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * generateAdapter makes Moshi use a dedicated adapter class instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class Meaning(
  @Json(name = "partOfSpeech") val partOfSpeech: String?,
  @Json(name = "definitions") val definitions: List<Definition>?
) : Serializable
