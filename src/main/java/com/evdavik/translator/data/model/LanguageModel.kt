/*
 * Room row in table trlng, keyed by code, with an optional time.
 */
package com.evdavik.translator.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "trlng")
data class LanguageModel(@PrimaryKey var code: String, var name: String, var time: Long?)
