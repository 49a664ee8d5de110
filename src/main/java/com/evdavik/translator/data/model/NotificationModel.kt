package com.evdavik.translator.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Entity
@Parcelize
data class NotificationModel(
  @ColumnInfo var title: String,
  @ColumnInfo var body: String,
  @ColumnInfo var type: String,
  @ColumnInfo var extra: String,
  @ColumnInfo var millis: Long) : Parcelable {
  @ColumnInfo
  @PrimaryKey
  var id: Int = 0
}
