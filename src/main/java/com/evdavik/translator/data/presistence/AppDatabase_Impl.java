/*
 * Room's implementation of AppDatabase builds the open helper that creates, checks and opens the
 * SQLite file at schema version 4, sets up change tracking over the four tables, and hands out one
 * DAO of each kind. createOpenHelper runs first. Its delegate creates the tables on a new file,
 * validates them after a migration and, in onOpen, stores the connection and starts the
 * invalidation tracker. The DAOs' flows and paging sources depend on that tracker. Every DAO
 * getter passes this same instance to its DAO, so all DAOs share one database and its
 * transactions. The getters also use this instance as their lock.
 */
package com.evdavik.translator.data.presistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The DAO fields are volatile and stay null until their getter first runs, so a thread that
  // skips the lock in the getter still sees a fully built DAO.
  private volatile LanguageDao _languageDao;

  private volatile TranslateDao _translateDao;

  private volatile NotificationDao _notificationDao;

  private volatile DefinitionDao _definitionDao;

  // The tables are created as the migrations leave them, so a new install and an upgraded one
  // hold the same schema, which onValidateSchema checks after each upgrade.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares version 4 with the version stored in the file to choose between
    // creating tables, running migrations and simply opening. The first hash string must equal the
    // one createAllTables writes to room_master_table, or Room refuses to open an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite hand out ids above any used before, so ids of deleted rows
        // are not reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `translate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `src_lang` TEXT NOT NULL, `src` TEXT NOT NULL, `tgt_lang` TEXT NOT NULL, `tgt` TEXT NOT NULL, `favourite` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        // trlng is keyed by the language code, so each code is stored at most once. time may be
        // NULL, and the recent-languages query leaves such rows out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trlng` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `time` INTEGER, PRIMARY KEY(`code`))");
        // Unlike the other id columns, definition.id has no NOT NULL, which matches the nullable
        // Integer id that DefinitionDao_Impl binds and reads.
        db.execSQL("CREATE TABLE IF NOT EXISTS `definition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `word` TEXT NOT NULL, `local` TEXT, `phonetics` TEXT, `meanings` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`title` TEXT NOT NULL, `body` TEXT NOT NULL, `type` TEXT NOT NULL, `extra` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This single master row records the identity hash that RoomOpenHelper reads on later
        // opens to confirm the file matches this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3c1d0a95e6b4b7a8e2d4c6f1a9b3e57')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used on a destructive fallback: the four tables are dropped first, and only then are the
        // callbacks told, so they see the emptied file.
        db.execSQL("DROP TABLE IF EXISTS `translate`");
        db.execSQL("DROP TABLE IF EXISTS `trlng`");
        db.execSQL("DROP TABLE IF EXISTS `definition`");
        db.execSQL("DROP TABLE IF EXISTS `notification`");
        // The callback list may be null when none were registered, hence the check before each
        // loop here and below.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Passes the creation of a new database file on to every registered callback.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the tracker started before the callbacks run, so a
        // callback's own work on this database already goes through the opened file and is
        // tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Any FTS sync triggers are dropped before migrations touch the tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Each table is read back and compared with the columns, keys and indexes the entities
      // expect. The first mismatch stops the check, and the message shows both forms for Room to
      // report as a failed migration. For example, if a migration left trlng.time as NOT NULL,
      // that column would read back with notNull true and fail the trlng comparison.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTranslate = new HashMap<String, TableInfo.Column>(7);
        _columnsTranslate.put("src_lang", new TableInfo.Column("src_lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("src", new TableInfo.Column("src", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("tgt_lang", new TableInfo.Column("tgt_lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("tgt", new TableInfo.Column("tgt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The arguments give id as required and as the first primary-key column, matching INTEGER
        // PRIMARY KEY in createAllTables.
        _columnsTranslate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTranslate = new TableInfo("translate", _columnsTranslate, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTranslate = TableInfo.read(db, "translate");
        if (!_infoTranslate.equals(_existingTranslate)) {
          return new RoomOpenHelper.ValidationResult(false, "translate(com.evdavik.translator.data.model.TranslateModel).\n"
                  + " Expected:\n" + _infoTranslate + "\n"
                  + " Found:\n" + _existingTranslate);
        }
        final HashMap<String, TableInfo.Column> _columnsTrlng = new HashMap<String, TableInfo.Column>(3);
        _columnsTrlng.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrlng.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // time is the only nullable column of trlng (notNull false), which matches the nullable
        // Long that LanguageDao_Impl reads.
        _columnsTrlng.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTrlng = new TableInfo("trlng", _columnsTrlng, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTrlng = TableInfo.read(db, "trlng");
        if (!_infoTrlng.equals(_existingTrlng)) {
          return new RoomOpenHelper.ValidationResult(false, "trlng(com.evdavik.translator.data.model.LanguageModel).\n"
                  + " Expected:\n" + _infoTrlng + "\n"
                  + " Found:\n" + _existingTrlng);
        }
        final HashMap<String, TableInfo.Column> _columnsDefinition = new HashMap<String, TableInfo.Column>(5);
        // notNull is false here to mirror the id column created without NOT NULL. If the two
        // disagreed, every validation of this table would fail.
        _columnsDefinition.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefinition.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefinition.put("local", new TableInfo.Column("local", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefinition.put("phonetics", new TableInfo.Column("phonetics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefinition.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoDefinition = new TableInfo("definition", _columnsDefinition, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDefinition = TableInfo.read(db, "definition");
        if (!_infoDefinition.equals(_existingDefinition)) {
          return new RoomOpenHelper.ValidationResult(false, "definition(com.evdavik.translator.data.model.DefinitionModel).\n"
                  + " Expected:\n" + _infoDefinition + "\n"
                  + " Found:\n" + _existingDefinition);
        }
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(6);
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingNotification = TableInfo.read(db, "notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "notification(com.evdavik.translator.data.model.NotificationModel).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f3c1d0a95e6b4b7a8e2d4c6f1a9b3e57", "5b2e8c7d1f4a9e036c8b2d5f7a1e4c90");
    // The helper opens the file named in the builder configuration with the callback above. The
    // factory from the configuration decides which SQLite implementation does the work.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the four real
    // tables are tracked. A write to any of them reaches observers of that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "translate","trlng","definition","notification");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `translate`");
      _db.execSQL("DELETE FROM `trlng`");
      _db.execSQL("DELETE FROM `definition`");
      _db.execSQL("DELETE FROM `notification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, so they happen even when a delete threw. The
      // checkpoint moves write-ahead log content into the main file. VACUUM is skipped while an
      // outer transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // When the database is built, Room checks that each converter given to the builder is one that a
  // DAO asks for here.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the converter classes its implementation declares.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LanguageDao.class, LanguageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslateDao.class, TranslateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DefinitionDao.class, DefinitionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migrations are declared, so both collections are empty and every upgrade path must
    // come from the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LanguageDao languageDao() {
    // Double-checked lazy creation: the unlocked read avoids locking once the DAO exists, and the
    // second check inside the lock stops two threads from each building one.
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }

  @Override
  public TranslateDao translateDao() {
    // Same double-checked creation as languageDao, keeping one TranslateDao per database.
    if (_translateDao != null) {
      return _translateDao;
    } else {
      synchronized(this) {
        if(_translateDao == null) {
          _translateDao = new TranslateDao_Impl(this);
        }
        return _translateDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // Same double-checked creation, keeping one NotificationDao per database.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public DefinitionDao definitionDao() {
    // Same double-checked creation, keeping one DefinitionDao per database.
    if (_definitionDao != null) {
      return _definitionDao;
    } else {
      synchronized(this) {
        if(_definitionDao == null) {
          _definitionDao = new DefinitionDao_Impl(this);
        }
        return _definitionDao;
      }
    }
  }
}
