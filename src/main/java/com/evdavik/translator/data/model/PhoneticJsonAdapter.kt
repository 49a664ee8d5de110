package com.evdavik.translator.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi adapter for parsing json to the matching modal.
 * @see Phonetic
 */
class PhoneticJsonAdapter(moshi: Moshi) : JsonAdapter<Phonetic>() {

    /**
     * Get the json options to select from.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "audio")

    /**
     * Get nullable string option to select from.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    /**
     * This method is called when the class reference is converted to string.
     * @return The class reference as string type
     */
    override fun toString(): String = "GeneratedJsonAdapter(Phonetic)"

    /**
     * This method is to read from json to object.
     * @param reader The given json reader.
     * @return The reader as Phonetic modal.
     * @see Phonetic
     */
    override fun fromJson(reader: JsonReader): Phonetic {
        // Both stay null when their key is absent, so an empty object yields Phonetic(null, null).
        var text: String? = null
        var audio: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options: 0 for "text", 1 for "audio", -1 for any other
            // key. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    audio = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unknown key needs both its name and its value skipped, or the reader
                    // stops partway through the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Phonetic(
            text,
            audio
        )
    }

    /**
     * This method is to convert the object to json.
     * @param writer The json writer.
     * @param value_ the object of Phonetic. This can't be null.
     */
    override fun toJson(writer: JsonWriter, value_: Phonetic?) {
        // A null value is rejected; use nullSafe() to write null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Both keys are always written, as JSON null when the field is null.
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.name("audio")
        nullableStringAdapter.toJson(writer, value_.audio)
        writer.endObject()
    }
}
