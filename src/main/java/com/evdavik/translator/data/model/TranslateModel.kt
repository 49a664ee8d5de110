package com.evdavik.translator.data.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class TranslateModel(

    @ColumnInfo
    var sourceLanguage: String,

    @ColumnInfo
    var source: String,

    @ColumnInfo
    var targetLanguage: String,

    @ColumnInfo
    var target: String,

    @ColumnInfo
    var isFavourite: Boolean,

    @ColumnInfo
    var timeStamp: Long

) : Parcelable {

    /**
     * id is outside the constructor, so equals, hashCode and the Parcel ignore it.
     */
    @PrimaryKey
    var id: Int = 0
}
