/*
 * Implements TranslateDao against the translate table of a Room database, whose rows map to
 * TranslateModel through the columns src_lang, src, tgt_lang, tgt, favourite, time and id. The
 * constructor prepares an insert adapter, an update adapter, a delete adapter and several reusable
 * single-statement queries. Each suspending write method runs one of these inside a transaction
 * through CoroutinesRoom.execute and reports back through the Continuation. Reads come in three
 * shapes: a one-shot lookup, two paged lists and a Flow that re-queries whenever the translate
 * table changes. Every read maps a cursor row the same way, building the model from six columns
 * and setting the id afterwards.
 */
package com.evdavik.translator.data.presistence;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdavik.translator.data.model.TranslateModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Every field is final and set once in the constructor, and each method acquires and releases what
 * it uses, so the instance keeps no per-call state between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslateDao_Impl implements TranslateDao {
  // Database that every query and transaction runs against; all adapters and statements below are
  // bound to it as well.
  private final RoomDatabase __db;

  // Writes one whole TranslateModel as a new row; only insertTranslation uses it.
  private final EntityInsertionAdapter<TranslateModel> __insertionAdapterOfTranslateModel;

  // Deletes by the model's id alone; only deleteTranslation uses it.
  private final EntityDeletionOrUpdateAdapter<TranslateModel> __deletionAdapterOfTranslateModel;

  // Rewrites every column of the row whose id matches the model's; only updateTranslation uses it.
  private final EntityDeletionOrUpdateAdapter<TranslateModel> __updateAdapterOfTranslateModel;

  // Each SharedSQLiteStatement below compiles its SQL once and is handed out by acquire() and
  // given back by release() around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSetFavourite;

  private final SharedSQLiteStatement __preparedStmtOfClearFavourite;

  private final SharedSQLiteStatement __preparedStmtOfClearAllFavourites;

  public TranslateDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslateModel = new EntityInsertionAdapter<TranslateModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a constraint get skipped instead of throwing.
        // nullif(?, 0) turns an id of 0 into NULL, so a new model whose id is still 0 is not
        // stored with 0 as its key; a non-zero id is written as given.
        return "INSERT OR IGNORE INTO `translate` (`src_lang`,`src`,`tgt_lang`,`tgt`,`favourite`,`time`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslateModel value) {
        if (value.getSourceLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceLanguage());
        }

        if (value.getSource() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSource());
        }

        if (value.getTargetLanguage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTargetLanguage());
        }

        if (value.getTarget() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTarget());
        }

        final int _tmp;
        // SQLite has no boolean type, so favourite is stored as 1 or 0; every reader in this class
        // treats any non-zero value as true.
        _tmp = value.isFavourite() ? 1 : 0;
        stmt.bindLong(5, _tmp);

        stmt.bindLong(6, value.getTimeStamp());

        // Index 7 is the nullif argument, so an id of 0 here becomes NULL in the stored row.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__deletionAdapterOfTranslateModel = new EntityDeletionOrUpdateAdapter<TranslateModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound; the model's other fields play no part in which row goes.
        return "DELETE FROM `translate` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslateModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTranslateModel = new EntityDeletionOrUpdateAdapter<TranslateModel>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: SET id = ? writes the same value that WHERE id = ? matches, so the
        // key of the row never changes. OR IGNORE makes a constraint clash leave the row as it was
        // instead of throwing.
        return "UPDATE OR IGNORE `translate` SET `src_lang` = ?,`src` = ?,`tgt_lang` = ?,`tgt` = ?,`favourite` = ?,`time` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslateModel value) {
        if (value.getSourceLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceLanguage());
        }

        if (value.getSource() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSource());
        }

        if (value.getTargetLanguage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTargetLanguage());
        }

        if (value.getTarget() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTarget());
        }

        final int _tmp;
        _tmp = value.isFavourite() ? 1 : 0;
        stmt.bindLong(5, _tmp);

        stmt.bindLong(6, value.getTimeStamp());

        stmt.bindLong(7, value.getId());

        // Index 8 feeds the WHERE clause; indexes 7 and 8 both take the same id.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the delete adapter, but the caller only needs the id, not a whole model.
        final String _query = "DELETE FROM translate WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM translate";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavourite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the time and the second the id, matching the bind order in
        // setFavourite; this time is what getFavourites sorts on.
        final String _query = "UPDATE translate SET favourite=1 , time=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavourite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets time to 0 along with the flag, so a row marked favourite again later carries only
        // the new time passed to setFavourite.
        final String _query = "UPDATE translate SET favourite=0 , time=0 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllFavourites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike clearFavourite there is no WHERE clause, so favourite and time drop to 0 on every
        // row, whether it was a favourite or not.
        final String _query = "UPDATE translate SET favourite=0 , time=0";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAllTranslations(final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom dispatch the work on the database's transaction executor
    // rather than running it as a plain read.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the outer try, so its finally can always hand the statement back, even
        // when the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // setTransactionSuccessful must come before endTransaction; if executeUpdateDelete
          // throws, it is skipped and endTransaction rolls the change back, and the same order
          // holds in every write method below.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearAllFavourites(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllFavourites.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllFavourites.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getTranslation(final String source, final String srcLang, final String tgtLang,
      final Continuation<? super TranslateModel> continuation) {
    // LIMIT 1 keeps one row when several match; with no ORDER BY, which one comes back is up to
    // SQLite.
    final String _sql = "SELECT * FROM translate WHERE LOWER(src)=LOWER(?) AND LOWER(src_lang)=LOWER(?) AND LOWER(tgt_lang)=LOWER(?) LIMIT 1";
    // The 3 is the number of placeholders, filled below at indexes 1 to 3 in the order source,
    // srcLang, tgtLang.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    if (srcLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srcLang);
    }
    _argIndex = 3;
    if (tgtLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tgtLang);
    }
    // CoroutinesRoom.execute ties this signal to the calling coroutine, so cancelling the
    // coroutine can abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks a read, so the query is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TranslateModel>() {
      @Override
      public TranslateModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per query; getColumnIndexOrThrow throws at
          // once if the result lacks any of these columns.
          final int _cursorIndexOfSourceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "src_lang");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
          final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "tgt_lang");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "tgt");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final TranslateModel _result;
          // moveToFirst returns false on an empty result, which is the only path that yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpSourceLanguage;
            if (_cursor.isNull(_cursorIndexOfSourceLanguage)) {
              _tmpSourceLanguage = null;
            } else {
              _tmpSourceLanguage = _cursor.getString(_cursorIndexOfSourceLanguage);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpTargetLanguage;
            if (_cursor.isNull(_cursorIndexOfTargetLanguage)) {
              _tmpTargetLanguage = null;
            } else {
              _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
            }
            final String _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
              _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            }
            // Any non-zero stored value reads as true: 1 gives true, 0 gives false.
            final boolean _tmpFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp != 0;
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // The constructor takes no id, so the id is set on the built object right after.
            _result = new TranslateModel(_tmpSourceLanguage,_tmpSource,_tmpTargetLanguage,_tmpTarget,_tmpFavourite,_tmpTimeStamp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public PagingSource<Integer, TranslateModel> getTranslations() {
    final String _sql = "SELECT `translate`.`src_lang` AS `src_lang`, `translate`.`src` AS `src`, `translate`.`tgt_lang` AS `tgt_lang`, `translate`.`tgt` AS `tgt`, `translate`.`favourite` AS `favourite`, `translate`.`time` AS `time`, `translate`.`id` AS `id` from translate ORDER BY id DESC";
    // 0 arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // asPagingSourceFactory().invoke() below turns this factory into a single PagingSource, and
    // every data source the factory creates shares the one _statement built above.
    return new DataSource.Factory<Integer, com.evdavik.translator.data.model.TranslateModel>() {
      @Override
      public LimitOffsetDataSource<com.evdavik.translator.data.model.TranslateModel> create() {
        return new LimitOffsetDataSource<com.evdavik.translator.data.model.TranslateModel>(__db, _statement, false, false, "translate") {
          @Override
          protected List<com.evdavik.translator.data.model.TranslateModel> convertRows(Cursor cursor) {
            final int _cursorIndexOfSourceLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "src_lang");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "src");
            final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "tgt_lang");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(cursor, "tgt");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Sized to the page's row count so the list does not regrow while filling.
            final List<com.evdavik.translator.data.model.TranslateModel> _result = new ArrayList<com.evdavik.translator.data.model.TranslateModel>(cursor.getCount());
            // The cursor starts before its first row, so this loop visits every row, and none when
            // the page is empty.
            while(cursor.moveToNext()) {
              final TranslateModel _item;
              final String _tmpSourceLanguage;
              if (cursor.isNull(_cursorIndexOfSourceLanguage)) {
                _tmpSourceLanguage = null;
              } else {
                _tmpSourceLanguage = cursor.getString(_cursorIndexOfSourceLanguage);
              }
              final String _tmpSource;
              if (cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null;
              } else {
                _tmpSource = cursor.getString(_cursorIndexOfSource);
              }
              final String _tmpTargetLanguage;
              if (cursor.isNull(_cursorIndexOfTargetLanguage)) {
                _tmpTargetLanguage = null;
              } else {
                _tmpTargetLanguage = cursor.getString(_cursorIndexOfTargetLanguage);
              }
              final String _tmpTarget;
              if (cursor.isNull(_cursorIndexOfTarget)) {
                _tmpTarget = null;
              } else {
                _tmpTarget = cursor.getString(_cursorIndexOfTarget);
              }
              final boolean _tmpFavourite;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFavourite);
              _tmpFavourite = _tmp != 0;
              final long _tmpTimeStamp;
              _tmpTimeStamp = cursor.getLong(_cursorIndexOfTimeStamp);
              _item = new TranslateModel(_tmpSourceLanguage,_tmpSource,_tmpTargetLanguage,_tmpTarget,_tmpFavourite,_tmpTimeStamp);
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public Object updateTranslation(final TranslateModel translation,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // _total starts at 0 and takes the count that handle returns for this one model.
          int _total = 0;
          _total += __updateAdapterOfTranslateModel.handle(translation);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public PagingSource<Integer, TranslateModel> getFavourites() {
    // favourite=1 matches only the value 1; the writers in this class store only 0 or 1, so this
    // takes every row that reads back as favourite.
    final String _sql = "SELECT `translate`.`src_lang` AS `src_lang`, `translate`.`src` AS `src`, `translate`.`tgt_lang` AS `tgt_lang`, `translate`.`tgt` AS `tgt`, `translate`.`favourite` AS `favourite`, `translate`.`time` AS `time`, `translate`.`id` AS `id` from translate WHERE favourite=1 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, com.evdavik.translator.data.model.TranslateModel>() {
      @Override
      public LimitOffsetDataSource<com.evdavik.translator.data.model.TranslateModel> create() {
        return new LimitOffsetDataSource<com.evdavik.translator.data.model.TranslateModel>(__db, _statement, false, false, "translate") {
          @Override
          protected List<com.evdavik.translator.data.model.TranslateModel> convertRows(Cursor cursor) {
            final int _cursorIndexOfSourceLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "src_lang");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "src");
            final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "tgt_lang");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(cursor, "tgt");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final List<com.evdavik.translator.data.model.TranslateModel> _result = new ArrayList<com.evdavik.translator.data.model.TranslateModel>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TranslateModel _item;
              final String _tmpSourceLanguage;
              if (cursor.isNull(_cursorIndexOfSourceLanguage)) {
                _tmpSourceLanguage = null;
              } else {
                _tmpSourceLanguage = cursor.getString(_cursorIndexOfSourceLanguage);
              }
              final String _tmpSource;
              if (cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null;
              } else {
                _tmpSource = cursor.getString(_cursorIndexOfSource);
              }
              final String _tmpTargetLanguage;
              if (cursor.isNull(_cursorIndexOfTargetLanguage)) {
                _tmpTargetLanguage = null;
              } else {
                _tmpTargetLanguage = cursor.getString(_cursorIndexOfTargetLanguage);
              }
              final String _tmpTarget;
              if (cursor.isNull(_cursorIndexOfTarget)) {
                _tmpTarget = null;
              } else {
                _tmpTarget = cursor.getString(_cursorIndexOfTarget);
              }
              final boolean _tmpFavourite;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFavourite);
              _tmpFavourite = _tmp != 0;
              final long _tmpTimeStamp;
              _tmpTimeStamp = cursor.getLong(_cursorIndexOfTimeStamp);
              _item = new TranslateModel(_tmpSourceLanguage,_tmpSource,_tmpTargetLanguage,_tmpTarget,_tmpFavourite,_tmpTimeStamp);
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public Object insertTranslation(final TranslateModel translation,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfTranslateModel.insertAndReturnId(translation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<TranslateModel>> getTranslates() {
    final String _sql = "SELECT * FROM translate ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The String array names the tables whose changes re-run call(); false means the query runs
    // without a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"translate"}, new Callable<List<TranslateModel>>() {
      @Override
      public List<TranslateModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "src_lang");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
          final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "tgt_lang");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "tgt");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<TranslateModel> _result = new ArrayList<TranslateModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TranslateModel _item;
            final String _tmpSourceLanguage;
            if (_cursor.isNull(_cursorIndexOfSourceLanguage)) {
              _tmpSourceLanguage = null;
            } else {
              _tmpSourceLanguage = _cursor.getString(_cursorIndexOfSourceLanguage);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpTargetLanguage;
            if (_cursor.isNull(_cursorIndexOfTargetLanguage)) {
              _tmpTargetLanguage = null;
            } else {
              _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
            }
            final String _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
              _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            }
            final boolean _tmpFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp != 0;
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item = new TranslateModel(_tmpSourceLanguage,_tmpSource,_tmpTargetLanguage,_tmpTarget,_tmpFavourite,_tmpTimeStamp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same statement serves every re-run of this
          // Flow.
          _cursor.close();
        }
      }

      // A Flow query outlives the call, so its statement is released only when the Callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteTranslation(final TranslateModel translation,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfTranslateModel.handle(translation);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setFavourite(final long time, final int id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavourite.acquire();
        // Bind order matches the SQL: time first, then id.
        _stmt.bindLong(1, time);
        _stmt.bindLong(2, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetFavourite.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearFavourite(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavourite.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearFavourite.release(_stmt);
        }
      }
    }, continuation);
  }

  // This DAO's queries need no type converter classes, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
