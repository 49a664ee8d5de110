/*
 * Hilt module for the app-wide singleton component that supplies the persistence layer: shared
 * preferences, the Room database, a Moshi instance, four DAOs taken from that database, and the
 * DataStore manager. It also holds three Room schema migrations, 1→2, 2→3 and 3→4. Together they
 * rebuild the translate table, add and seed the trlng language table, and create and then recreate
 * the definition table. Every DAO provider takes the AppDatabase as a parameter, so Dagger builds
 * the database first. Because each binding is a singleton, all consumers share one database and
 * one instance of each DAO.
 */
package com.evdavik.translator.di

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evdavik.translator.data.model.LanguageModel
import com.evdavik.translator.data.presistence.AppDatabase
import com.evdavik.translator.data.presistence.DefinitionDao
import com.evdavik.translator.data.presistence.LanguageDao
import com.evdavik.translator.data.presistence.NotificationDao
import com.evdavik.translator.data.presistence.TranslateDao
import com.evdavik.translator.data.presistence.TypeConverter
import com.evdavik.translator.data.repository.DataStoreManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PersistenceModule {
    /**
     * Moves a version-1 database to version 2. SQLite cannot change a column's constraints in
     * place, so translate is rebuilt by copying. The steps are: create new_translate, copy the
     * rows, drop the old table, then rename the new one; each step depends on the one before it.
     */
    val MIGRATION_1_2 = object :
        Migration(1, 2) {
        // Statements run in the order written. If one throws, the exception leaves migrate and the
        // later statements do not run.
        override fun migrate(db: SupportSQLiteDatabase) {
            // id is an autoincrementing key and every other column is NOT NULL. The copy below
            // therefore fails if any old row holds a null in one of those columns.
            db.execSQL(
                """CREATE TABLE new_translate (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
    src_lang TEXT NOT NULL, 
    src TEXT NOT NULL, 
    tgt_lang TEXT NOT NULL, 
    tgt TEXT NOT NULL, 
    favourite INTEGER NOT NULL, 
    time INTEGER NOT NULL
)"""
            )

            // SELECT * maps the old columns by position, not by name. The old translate table must
            // have exactly seven columns in this order: id, src_lang, src, tgt_lang, tgt,
            // favourite, time. Any other column count makes the statement fail, and a different
            // order puts values into the wrong columns. Copying id explicitly keeps every existing
            // row's id unchanged.
            db.execSQL(
                """INSERT INTO new_translate (id, src_lang, src, tgt_lang, tgt, favourite, time)
SELECT * FROM translate"""
            )

            // The old table has to be gone before the rename, because SQLite rejects renaming to a
            // name that is already taken.
            db.execSQL("DROP TABLE translate")

            // After this step, translate holds the same rows and ids as before, under the new
            // column definitions.
            db.execSQL("ALTER TABLE new_translate RENAME TO translate")

            // Language table keyed by code, so each code can appear only once; time has no NOT
            // NULL and may be empty. IF NOT EXISTS leaves an existing trlng table and its rows as
            // they are.
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS trlng (
    code TEXT NOT NULL, 
    name TEXT NOT NULL, 
    time INTEGER, PRIMARY KEY(code)
)"""
            )

            // Seed the language table with the supported languages
            val lngJSON = """[
        {
            "code": "af",
            "name": "Afrikaans",
            "time": null
        },
        {
            "code": "sq",
            "name": "Albanian",
            "time": null
        },
        {
            "code": "am",
            "name": "Amharic",
            "time": null
        },
        {
            "code": "ar",
            "name": "Arabic",
            "time": null
        },
        {
            "code": "hy",
            "name": "Armenian",
            "time": null
        },
        {
            "code": "az",
            "name": "Azerbaijani",
            "time": null
        },
        {
            "code": "eu",
            "name": "Basque",
            "time": null
        },
        {
            "code": "be",
            "name": "Belarusian",
            "time": null
        },
        {
            "code": "bn",
            "name": "Bengali",
            "time": null
        },
        {
            "code": "bs",
            "name": "Bosnian",
            "time": null
        },
        {
            "code": "bg",
            "name": "Bulgarian",
            "time": null
        },
        {
            "code": "ca",
            "name": "Catalan",
            "time": null
        },
        {
            "code": "ceb",
            "name": "Cebuano",
            "time": null
        },
        {
            "code": "ny",
            "name": "Chichewa",
            "time": null
        },
        {
            "code": "zh-CN",
            "name": "Chinese (Simplified)",
            "time": null
        },
        {
            "code": "zh-TW",
            "name": "Chinese (Traditional)",
            "time": null
        },
        {
            "code": "co",
            "name": "Corsican",
            "time": null
        },
        {
            "code": "hr",
            "name": "Croatian",
            "time": null
        },
        {
            "code": "cs",
            "name": "Czech",
            "time": null
        },
        {
            "code": "da",
            "name": "Danish",
            "time": null
        },
        {
            "code": "nl",
            "name": "Dutch",
            "time": null
        },
        {
            "code": "en",
            "name": "English",
            "time": null
        },
        {
            "code": "eo",
            "name": "Esperanto",
            "time": null
        },
        {
            "code": "et",
            "name": "Estonian",
            "time": null
        },
        {
            "code": "tl",
            "name": "Filipino",
            "time": null
        },
        {
            "code": "fi",
            "name": "Finnish",
            "time": null
        },
        {
            "code": "fr",
            "name": "French",
            "time": null
        },
        {
            "code": "fy",
            "name": "Frisian",
            "time": null
        },
        {
            "code": "gl",
            "name": "Galician",
            "time": null
        },
        {
            "code": "ka",
            "name": "Georgian",
            "time": null
        },
        {
            "code": "de",
            "name": "German",
            "time": null
        },
        {
            "code": "el",
            "name": "Greek",
            "time": null
        },
        {
            "code": "gu",
            "name": "Gujarati",
            "time": null
        },
        {
            "code": "ht",
            "name": "Haitian Creole",
            "time": null
        },
        {
            "code": "ha",
            "name": "Hausa",
            "time": null
        },
        {
            "code": "haw",
            "name": "Hawaiian",
            "time": null
        },
        {
            "code": "iw",
            "name": "Hebrew",
            "time": null
        },
        {
            "code": "hi",
            "name": "Hindi",
            "time": null
        },
        {
            "code": "hmn",
            "name": "Hmong",
            "time": null
        },
        {
            "code": "hu",
            "name": "Hungarian",
            "time": null
        },
        {
            "code": "is",
            "name": "Icelandic",
            "time": null
        },
        {
            "code": "ig",
            "name": "Igbo",
            "time": null
        },
        {
            "code": "id",
            "name": "Indonesian",
            "time": null
        },
        {
            "code": "ga",
            "name": "Irish",
            "time": null
        },
        {
            "code": "it",
            "name": "Italian",
            "time": null
        },
        {
            "code": "ja",
            "name": "Japanese",
            "time": null
        },
        {
            "code": "jw",
            "name": "Javanese",
            "time": null
        },
        {
            "code": "kn",
            "name": "Kannada",
            "time": null
        },
        {
            "code": "kk",
            "name": "Kazakh",
            "time": null
        },
        {
            "code": "km",
            "name": "Khmer",
            "time": null
        },
        {
            "code": "rw",
            "name": "Kinyarwanda",
            "time": null
        },
        {
            "code": "ko",
            "name": "Korean",
            "time": null
        },
        {
            "code": "ku",
            "name": "Kurdish (Kurmanji)",
            "time": null
        },
        {
            "code": "ky",
            "name": "Kyrgyz",
            "time": null
        },
        {
            "code": "lo",
            "name": "Lao",
            "time": null
        },
        {
            "code": "la",
            "name": "Latin",
            "time": null
        },
        {
            "code": "lv",
            "name": "Latvian",
            "time": null
        },
        {
            "code": "lt",
            "name": "Lithuanian",
            "time": null
        },
        {
            "code": "lb",
            "name": "Luxembourgish",
            "time": null
        },
        {
            "code": "mk",
            "name": "Macedonian",
            "time": null
        },
        {
            "code": "mg",
            "name": "Malagasy",
            "time": null
        },
        {
            "code": "ms",
            "name": "Malay",
            "time": null
        },
        {
            "code": "ml",
            "name": "Malayalam",
            "time": null
        },
        {
            "code": "mt",
            "name": "Maltese",
            "time": null
        },
        {
            "code": "mi",
            "name": "Maori",
            "time": null
        },
        {
            "code": "mr",
            "name": "Marathi",
            "time": null
        },
        {
            "code": "mn",
            "name": "Mongolian",
            "time": null
        },
        {
            "code": "my",
            "name": "Myanmar (Burmese)",
            "time": null
        },
        {
            "code": "ne",
            "name": "Nepali",
            "time": null
        },
        {
            "code": "no",
            "name": "Norwegian",
            "time": null
        },
        {
            "code": "or",
            "name": "Odia (Oriya)",
            "time": null
        },
        {
            "code": "ps",
            "name": "Pashto",
            "time": null
        },
        {
            "code": "fa",
            "name": "Persian",
            "time": null
        },
        {
            "code": "pl",
            "name": "Polish",
            "time": null
        },
        {
            "code": "pt",
            "name": "Portuguese",
            "time": null
        },
        {
            "code": "pa",
            "name": "Punjabi",
            "time": null
        },
        {
            "code": "ro",
            "name": "Romanian",
            "time": null
        },
        {
            "code": "ru",
            "name": "Russian",
            "time": null
        },
        {
            "code": "sm",
            "name": "Samoan",
            "time": null
        },
        {
            "code": "gd",
            "name": "Scots Gaelic",
            "time": null
        },
        {
            "code": "sr",
            "name": "Serbian",
            "time": null
        },
        {
            "code": "st",
            "name": "Sesotho",
            "time": null
        },
        {
            "code": "sn",
            "name": "Shona",
            "time": null
        },
        {
            "code": "sd",
            "name": "Sindhi",
            "time": null
        },
        {
            "code": "si",
            "name": "Sinhala",
            "time": null
        },
        {
            "code": "sk",
            "name": "Slovak",
            "time": null
        },
        {
            "code": "sl",
            "name": "Slovenian",
            "time": null
        },
        {
            "code": "so",
            "name": "Somali",
            "time": null
        },
        {
            "code": "es",
            "name": "Spanish",
            "time": null
        },
        {
            "code": "su",
            "name": "Sundanese",
            "time": null
        },
        {
            "code": "sw",
            "name": "Swahili",
            "time": null
        },
        {
            "code": "sv",
            "name": "Swedish",
            "time": null
        },
        {
            "code": "tg",
            "name": "Tajik",
            "time": null
        },
        {
            "code": "ta",
            "name": "Tamil",
            "time": null
        },
        {
            "code": "tt",
            "name": "Tatar",
            "time": null
        },
        {
            "code": "te",
            "name": "Telugu",
            "time": null
        },
        {
            "code": "th",
            "name": "Thai",
            "time": null
        },
        {
            "code": "tr",
            "name": "Turkish",
            "time": null
        },
        {
            "code": "tk",
            "name": "Turkmen",
            "time": null
        },
        {
            "code": "uk",
            "name": "Ukrainian",
            "time": null
        },
        {
            "code": "ur",
            "name": "Urdu",
            "time": null
        },
        {
            "code": "ug",
            "name": "Uyghur",
            "time": null
        },
        {
            "code": "uz",
            "name": "Uzbek",
            "time": null
        },
        {
            "code": "vi",
            "name": "Vietnamese",
            "time": null
        },
        {
            "code": "cy",
            "name": "Welsh",
            "time": null
        },
        {
            "code": "xh",
            "name": "Xhosa",
            "time": null
        },
        {
            "code": "yi",
            "name": "Yiddish",
            "time": null
        },
        {
            "code": "yo",
            "name": "Yoruba",
            "time": null
        },
        {
            "code": "zu",
            "name": "Zulu",
            "time": null
        },
        {
            "code": "he",
            "name": "Hebrew",
            "time": null
        },
        {
            "code": "zh",
            "name": "Chinese (Simplified)",
            "time": null
        }
    ]"""

            // KotlinJsonAdapterFactory lets Moshi map the JSON fields code, name and time onto
            // LanguageModel by reflection. This Moshi instance is local to the migration and
            // separate from the one provideMoshi supplies.
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            // Builds the runtime type List<LanguageModel>. A bare List class would lose the
            // element type, and Moshi could not choose an adapter for the elements.
            val type = Types.newParameterizedType(List::class.java, LanguageModel::class.java)
            // The adapter reads the whole JSON array in one call and yields one LanguageModel per
            // object.
            val adapter = moshi.adapter<List<LanguageModel>>(type)
            // fromJson gives null only when the text is the JSON literal null. Malformed JSON, or
            // a value LanguageModel cannot take, throws instead, and that exception leaves
            // migrate.
            val languages = adapter.fromJson(lngJSON)

            // The safe call skips seeding entirely if parsing gave null. Each parsed entry becomes
            // one row; for example, the first object becomes a trlng row with code af and name
            // Afrikaans.
            languages?.forEach {
                // A fresh ContentValues for each entry, so no value from one language carries over
                // into the next row.
                val values = ContentValues()

                values.put("code", it.code)
                values.put("name", it.name)
                // The parsed time is stored as is. Every seed entry gives null here, which the
                // trlng column accepts since it has no NOT NULL.
                values.put("time", it.time)

                // CONFLICT_IGNORE skips a row whose code is already present instead of failing.
                // This matters when trlng existed before this migration and already held rows.
                // Codes that differ, such as iw and he, or zh-CN and zh, become separate rows even
                // where their names match.
                db.insert("trlng", SQLiteDatabase.CONFLICT_IGNORE, values)
            }

        }
    }

    /**
     * Adds the definition table for version 3, with one row per word because word is the primary
     * key. Meanings and phonetics are required text. IF NOT EXISTS makes this a no-op if the table
     * is already there.
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The string is built with explicit newlines and concatenation, but SQLite reads it as
            // one CREATE statement; the layout does not affect the schema.
            db.execSQL("CREATE TABLE IF NOT EXISTS definition (\n" +
                    "    word TEXT NOT NULL, \n" +
                    "    meanings TEXT NOT NULL, \n" +
                    "    phonetics TEXT NOT NULL, \n" +
                    "    PRIMARY KEY(word)\n" +
                    ")")
        }
    }

    /**
     * Moves to version 4 by discarding the definition table. Every definition stored under version
     * 3 is lost, because nothing is copied across.
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // DROP TABLE without IF EXISTS fails when no definition table exists. This step
            // therefore relies on the database already holding that table, as the 2→3 step leaves
            // it.
            db.execSQL("DROP TABLE definition")
            // The new layout uses an autoincrementing id as its key, so the same word may now
            // appear in several rows. Only word stays NOT NULL; local, phonetics and meanings may
            // be empty. Room compares the resulting schema with its entities after migrating, so
            // these columns must match the definition entity for version 4.
            db.execSQL("CREATE TABLE IF NOT EXISTS definition (\n" +
                    "    id INTEGER PRIMARY KEY AUTOINCREMENT, \n" +
                    "    word TEXT NOT NULL, \n" +
                    "    local TEXT, \n" +
                    "    phonetics TEXT, \n" +
                    "    meanings TEXT\n" +
                    ")")
        }
    }

    /**
     * Opens a private preferences file named after the package plus _preferences; a package
     * com.example.app gives com.example.app_preferences. PreferenceManager uses the same name for
     * its default preferences, so code going through either path reads and writes one file.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext app: Context): SharedPreferences =
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * The builder is written out in PersistenceModule_ProvideAppDatabaseFactory, which DaggerApp
     * calls.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(app: Application, typeConverter: TypeConverter): AppDatabase =
        PersistenceModule_ProvideAppDatabaseFactory.provideAppDatabase(app, typeConverter)

    @Provides
    @Singleton
    fun provideMoshi(): Moshi = PersistenceModule_ProvideMoshiFactory.provideMoshi()

    @Provides
    @Singleton
    fun provideTranslateDao(appDatabase: AppDatabase): TranslateDao = appDatabase.translateDao()

    /**
     * Same pattern as the translate DAO, here for language data, which comes from the one shared
     * database.
     */
    @Provides
    @Singleton
    fun provideLanguageDao(appDatabase: AppDatabase): LanguageDao = appDatabase.languageDao()

    /**
     * Same pattern again for notifications. This DAO shares the database connection with the
     * others, so all of them see each other's writes.
     */
    @Provides
    @Singleton
    fun provideNotificationDao(appDatabase: AppDatabase): NotificationDao =
        appDatabase.notificationDao()

    /**
     * Same pattern for definitions. The table this DAO works on has the layout created by the 3→4
     * migration once the database reaches version 4.
     */
    @Provides
    @Singleton
    fun provideDefinitionDao(appDatabase: AppDatabase): DefinitionDao = appDatabase.definitionDao()

    /**
     * One manager per process, since DataStore allows one instance per file.
     */
    @Provides
    @Singleton
    fun provideDataStoreManager(@ApplicationContext context: Context): DataStoreManager =
        DataStoreManager(context)

}
