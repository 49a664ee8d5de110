package com.evdavik.translator.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * word is non-null, so Moshi rejects JSON without it; Room needs type converters for the lists.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "definition")
data class DefinitionModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    @Json(name = "word")
    val word: String,
    @Json(name = "local")
    var local: String?,
    @Json(name = "phonetics")
    val phonetics: List<Phonetic>?,
    @Json(name = "meanings")
    val meanings: List<Meaning>?
)
