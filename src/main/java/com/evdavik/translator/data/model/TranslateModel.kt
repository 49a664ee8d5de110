/*
 * Stores a translation as a Room row in table "translate", also Parcelable to pass between Android
 * components.
 */
package com.evdavik.translator.data.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "translate")
data class TranslateModel(

    @ColumnInfo(name = "src_lang")
    var sourceLanguage: String,

    @ColumnInfo(name = "src")
    var source: String,

    @ColumnInfo(name = "tgt_lang")
    var targetLanguage: String,

    @ColumnInfo(name = "tgt")
    var target: String,

    @ColumnInfo(name = "favourite")
    var isFavourite: Boolean,

    @ColumnInfo(name = "time")
    var timeStamp: Long

) : Parcelable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; left at 0, Room
     * assigns it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
