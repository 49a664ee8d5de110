/*
 * Lets Room keep lists of Phonetic and Meaning in single text columns by converting them to and
 * from JSON with Moshi. Each list type has one adapter, built once per instance from the injected
 * Moshi and shared by its two converters.
 */
package com.evdavik.translator.data.presistence

import androidx.room.ProvidedTypeConverter
import com.evdavik.translator.data.model.Meaning
import com.evdavik.translator.data.model.Phonetic
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

@ProvidedTypeConverter
class TypeConverter @Inject constructor(
    val moshi: Moshi
) {
    /**
     * A parameterized type is needed because a List loses its element type at runtime.
     */
    private val phoneticsAdapter: JsonAdapter<List<Phonetic>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Phonetic::class.java))

    private val meaningsAdapter: JsonAdapter<List<Meaning>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Meaning::class.java))

    /**
     * A null list is stored as SQL NULL, and read back as null.
     */
    @androidx.room.TypeConverter
    fun fromPhonetics(phonetics: List<Phonetic>?): String? = phonetics?.let { phoneticsAdapter.toJson(it) }

    @androidx.room.TypeConverter
    fun toPhonetics(json: String?): List<Phonetic>? = json?.let { phoneticsAdapter.fromJson(it) }

    @androidx.room.TypeConverter
    fun fromMeanings(meanings: List<Meaning>?): String? = meanings?.let { meaningsAdapter.toJson(it) }

    /**
     * Moshi also returns null when the stored text is the JSON literal null.
     */
    @androidx.room.TypeConverter
    fun toMeanings(json: String?): List<Meaning>? = json?.let { meaningsAdapter.fromJson(it) }
}
