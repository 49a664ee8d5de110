/*
 * Converts Meaning to and from a JSON object with the keys partOfSpeech and definitions. fromJson
 * scans the keys, keeps the last value it reads for each and skips any other key. Both fields may
 * be missing or null, so an empty object gives a Meaning with both values null. toJson always
 * names both fields.
 */
package com.evdavik.translator.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MeaningJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Meaning>() {
  /**
   * Position in this list is what selectName returns: partOfSpeech is 0 and definitions is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("partOfSpeech", "definitions")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "partOfSpeech")

  private val nullableListOfDefinitionAdapter: JsonAdapter<List<Definition>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Definition::class.java),
      emptySet(), "definitions")


  override fun toString(): String = "GeneratedJsonAdapter(Meaning)"

  override fun fromJson(reader: JsonReader): Meaning {
    reader.beginObject()

    var partOfSpeech: String? = null
    var definitions: List<Definition>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> partOfSpeech = nullableStringAdapter.fromJson(reader)
        1 -> definitions = nullableListOfDefinitionAdapter.fromJson(reader)
        -1 -> {
          // A key not in options gives -1; skipping its name and its value keeps the reader in
          // step for the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Meaning(
        partOfSpeech = partOfSpeech,
        definitions = definitions
    )
  }

  override fun toJson(writer: JsonWriter, value_: Meaning?) {
    // Writing a null Meaning fails unless the caller wraps this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partOfSpeech")
    nullableStringAdapter.toJson(writer, value_.partOfSpeech)
    writer.name("definitions")
    nullableListOfDefinitionAdapter.toJson(writer, value_.definitions)
    writer.endObject()
  }
}
