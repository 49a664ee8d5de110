/*
 * Room row in table notification that can also be passed as a Parcelable. millis is stored in a
 * column named timestamp.
 */
package com.evdavik.translator.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Entity(tableName = "notification")
@Parcelize
data class NotificationModel(
  @ColumnInfo var title: String,
  @ColumnInfo var body: String,
  @ColumnInfo var type: String,
  @ColumnInfo var extra: String,
  @ColumnInfo(name = "timestamp") var millis: Long) : Parcelable {
  /**
   * Declared in the body, id is not a constructor parameter. It starts at 0 and Room fills it in
   * on insert.
   */
  @ColumnInfo
  @PrimaryKey(autoGenerate = true)
  var id: Int = 0
}
