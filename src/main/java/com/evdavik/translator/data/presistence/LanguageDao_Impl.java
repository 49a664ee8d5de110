/*
 * Room's implementation of LanguageDao works on the trlng table of languages. It provides inserts
 * that skip codes already stored, a delete of every row, an update of a language's time, and three
 * observed queries that emit fresh lists whenever trlng changes. Writes are suspend calls run
 * through CoroutinesRoom.execute inside a transaction. Reads are Flows built by observe, which
 * reruns its query after each write the invalidation tracker reports. Because an insert leaves an
 * existing row untouched, only updateTime changes the time of a code already stored.
 */
package com.evdavik.translator.data.presistence;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdavik.translator.data.model.LanguageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDao_Impl implements LanguageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LanguageModel> __insertionAdapterOfLanguageModel;

  // The two shared statements are compiled once and reused. Each write pairs acquire with release
  // in a finally block so the next caller can take the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLanguages;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  public LanguageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageModel = new EntityInsertionAdapter<LanguageModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps a code that is already stored, with its time, and returns -1 for it.
        return "INSERT OR IGNORE INTO `trlng` (`code`,`name`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageModel value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }

        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }

        // A null time binds NULL, which keeps the language out of getRecentLanguages until
        // updateTime sets it.
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAllLanguages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trlng";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE trlng SET time = ? WHERE code = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertLanguage(final LanguageModel language,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned id is SQLite's rowid for the new row, since trlng's primary key is text
          // rather than an integer id.
          long _result = __insertionAdapterOfLanguageModel.insertAndReturnId(language);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertLanguages(final List<LanguageModel> languages,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // All rows go in one transaction, so a failure leaves none of them stored.
        __db.beginTransaction();
        try {
          // One id comes back per input, in the same order, with -1 where the code was already
          // stored or appeared earlier in the same list. For example, [en, fr, en] on an empty
          // table gives [1, 2, -1].
          List<Long> _result = __insertionAdapterOfLanguageModel.insertAndReturnIdsList(languages);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllLanguages(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLanguages.acquire();
        try {
          // The statement is acquired before the transaction and released in the outer finally, so
          // it goes back for reuse even if the delete throws.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllLanguages.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateTime(final String code, final long time,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // time is bound before code to match the placeholder order in the UPDATE. An unknown or
        // null code matches no row, so nothing changes and nothing is thrown.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
        _stmt.bindLong(1, time);
        if (code == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, code);
        }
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
          __preparedStmtOfUpdateTime.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<LanguageModel>> getOnlineLanguages() {
    // Sorted by name, and emitted again after any write to trlng.
    return observe("SELECT * FROM trlng ORDER BY name ASC");
  }

  @Override
  public Flow<List<LanguageModel>> getRecentLanguages() {
    // Only languages with a time are listed, newest first. For example, rows with times 300, null
    // and 500 give the 500 row, then the 300 row.
    return observe("SELECT * FROM trlng WHERE time IS NOT NULL ORDER BY time DESC");
  }

  @Override
  public Flow<List<LanguageModel>> getAll() {
    // Same query as getOnlineLanguages, so both flows always emit the same list.
    return observe("SELECT * FROM trlng ORDER BY name ASC");
  }

  // The three queries read the same columns, so one reader serves them all.
  private Flow<List<LanguageModel>> observe(final String _sql) {
    // The queries take no arguments, so the one acquired statement serves every rerun of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the read outside a transaction. The table array tells Room which writes should
    // rerun the query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"trlng"}, new Callable<List<LanguageModel>>() {
      @Override
      public List<LanguageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // The list is sized by the cursor count, so an empty table yields an empty list, not
          // null.
          final List<LanguageModel> _result = new ArrayList<LanguageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LanguageModel _item;
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            _item = new LanguageModel(_tmpCode,_tmpName,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this Callable is garbage collected, because the
        // flow may rerun the query any number of times before then.
        _statement.release();
      }
    });
  }

  // No converters are needed, since trlng holds only text and integer columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
