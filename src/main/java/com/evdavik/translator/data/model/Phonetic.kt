/*
 * Holds a phonetic entry from JSON keys "text" and "audio", either of which may be null.
 */
package com.evdavik.translator.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Phonetic(

    @Json(name = "text")
    val text: String?,

    @Json(name = "audio")
    val audio: String?

) : Serializable
