/*
 * Converts DefinitionModel to and from a JSON object with the keys id, word, local, phonetics and
 * meanings, using a separate adapter for each value, all taken from the Moshi instance passed in.
 * fromJson fills local variables while it scans the keys, skips keys it does not know and builds
 * the model at the end. Only word is required. toJson writes the five names in a fixed order and
 * hands each value, null or not, to its adapter.
 */
package com.evdavik.translator.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DefinitionModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DefinitionModel>() {
  /**
   * selectName returns a name's position in this list, so "phonetics" gives 3; reordering these
   * names means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "word", "local",
      "phonetics", "meanings")

  /**
   * The boxed Integer type lets id be read as null rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "word")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "local")

  private val nullableListOfPhoneticAdapter: JsonAdapter<List<Phonetic>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Phonetic::class.java), emptySet(),
      "phonetics")

  private val nullableListOfMeaningAdapter: JsonAdapter<List<Meaning>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Meaning::class.java), emptySet(),
      "meanings")


  override fun toString(): String = "GeneratedJsonAdapter(DefinitionModel)"

  override fun fromJson(reader: JsonReader): DefinitionModel {
    reader.beginObject()

    var id: Int? = null
    var word: String? = null
    var local: String? = null
    var phonetics: List<Phonetic>? = null
    var meanings: List<Meaning>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        // An explicit JSON null for word fails here, right away; a null for any other key is kept.
        1 -> word = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("word", "word", reader)
        2 -> local = nullableStringAdapter.fromJson(reader)
        3 -> phonetics = nullableListOfPhoneticAdapter.fromJson(reader)
        4 -> meanings = nullableListOfMeaningAdapter.fromJson(reader)
        -1 -> {
          // A key not in options gives -1; its name and value are both consumed so the next
          // hasNext call sees the following key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This covers an object that never had a word key at all, since a null value was already
    // rejected inside the loop.
    if (word == null) {
      throw Util.missingProperty("word", "word", reader)
    }
    return DefinitionModel(
        id = id,
        word = word,
        local = local,
        phonetics = phonetics,
        meanings = meanings
    )
  }

  override fun toJson(writer: JsonWriter, value_: DefinitionModel?) {
    // A null model is rejected here rather than written, so callers that need null output must
    // wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("word")
    stringAdapter.toJson(writer, value_.word)
    writer.name("local")
    nullableStringAdapter.toJson(writer, value_.local)
    writer.name("phonetics")
    nullableListOfPhoneticAdapter.toJson(writer, value_.phonetics)
    writer.name("meanings")
    nullableListOfMeaningAdapter.toJson(writer, value_.meanings)
    writer.endObject()
  }
}
