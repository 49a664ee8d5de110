/*
 * JSON-mappable definition entry whose keys match the property names.
 */
package com.evdavik.translator.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * This codegen request is what DefinitionJsonAdapter below implements; it must stay in step with
 * the constructor.
 */
@JsonClass(generateAdapter = true)
data class Definition(
    @Json(name = "local") var local: String?,
    @Json(name = "partOfSpeech") var partOfSpeech: String?,
    @Json(name = "definition") val definition: String?,
    @Json(name = "example") val example: String?,
    @Json(name = "synonyms") val synonyms: List<String>? = null
) : Serializable
