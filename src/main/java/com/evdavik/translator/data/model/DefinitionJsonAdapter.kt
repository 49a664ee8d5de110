/*
 * Converts Definition to and from JSON by matching the five keys against a prebuilt Options table
 * and handing each value to a Moshi adapter for nullable strings or string lists. fromJson records
 * in a bitmask whether synonyms, the only parameter with a default, was present. If it was, the
 * primary constructor is called. If not, a reflective constructor that takes the mask is used
 * instead, cached in constructorRef. toJson writes the keys in a fixed order.
 */
package com.evdavik.translator.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DefinitionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Definition>() {
  /**
   * Index order here is what the when branches 0 to 4 in fromJson rely on, so reordering names
   * would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("local", "partOfSpeech",
      "definition", "example", "synonyms")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "local")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "synonyms")

  override fun toString(): String = "GeneratedJsonAdapter(Definition)"

  override fun fromJson(reader: JsonReader): Definition {
    var local: String? = null
    var partOfSpeech: String? = null
    var definition: String? = null
    var example: String? = null
    var synonyms: List<String>? = null
    // All bits start set. Bit 4 (0x10) stands for synonyms and is cleared once that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> local = nullableStringAdapter.fromJson(reader)
        1 -> partOfSpeech = nullableStringAdapter.fromJson(reader)
        2 -> definition = nullableStringAdapter.fromJson(reader)
        3 -> example = nullableStringAdapter.fromJson(reader)
        4 -> {
          synonyms = nullableListOfStringAdapter.fromJson(reader)
          // From -1, clearing 0x10 leaves 0xFFFFFFEF, which is -17, the value tested after the
          // loop.
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field was read, so no default value needs to be applied.
    return if (mask0 == -17) {
      // String keys absent from the JSON stay null here, as those parameters have no default and
      // accept null.
      Definition(
          local = local,
          partOfSpeech = partOfSpeech,
          definition = definition,
          example = example,
          synonyms = synonyms
      )
    } else {
      // Synonyms was absent. The set bit 4 tells this constructor to use the declared default for
      // synonyms. Two threads may both resolve it, but they get the same constructor.
      val localConstructor: Constructor<Definition> = this.constructorRef ?:
          Definition::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(
          local,
          partOfSpeech,
          definition,
          example,
          synonyms,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Definition?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null property appears as a JSON null or is dropped depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("local")
    nullableStringAdapter.toJson(writer, value.local)
    writer.name("partOfSpeech")
    nullableStringAdapter.toJson(writer, value.partOfSpeech)
    writer.name("definition")
    nullableStringAdapter.toJson(writer, value.definition)
    writer.name("example")
    nullableStringAdapter.toJson(writer, value.example)
    writer.name("synonyms")
    nullableListOfStringAdapter.toJson(writer, value.synonyms)
    writer.endObject()
  }
  /**
   * Volatile so a constructor cached by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<Definition>? = null
}
