package com.evdavik.translator.data.presistence

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import javax.inject.Inject

/**
 * Room uses the instance given to its builder, letting Moshi be injected.
 */
@ProvidedTypeConverter
class TypeConverter @Inject constructor(
    val moshi: Moshi
)
