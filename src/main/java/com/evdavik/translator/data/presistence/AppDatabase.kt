/*
 * Defines the Room database for definitions, languages, notifications and translations, and hands
 * out one DAO for each. Columns that Room cannot store directly go through TypeConverter. Because
 * that is a provided converter, an instance must be passed to the database builder.
 */
package com.evdavik.translator.data.presistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evdavik.translator.data.model.DefinitionModel
import com.evdavik.translator.data.model.LanguageModel
import com.evdavik.translator.data.model.NotificationModel
import com.evdavik.translator.data.model.TranslateModel

@Database(
    entities = [
        DefinitionModel::class,
        LanguageModel::class,
        NotificationModel::class,
        TranslateModel::class
    ],
    version = 4
)
@TypeConverters(TypeConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun languageDao(): LanguageDao

    abstract fun translateDao(): TranslateDao

    abstract fun notificationDao(): NotificationDao

    abstract fun definitionDao(): DefinitionDao

}
