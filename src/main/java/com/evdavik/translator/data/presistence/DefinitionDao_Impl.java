/*
 * Room's implementation of DefinitionDao stores and looks up word entries in the definition table.
 * It turns the phonetic and meaning lists into text through TypeConverter on the way in, and back
 * into lists on the way out. Both methods are suspend calls run by CoroutinesRoom.execute: the
 * insert inside a transaction, the lookup with a cancellation signal. The converter is fetched
 * from the database the first time a row is bound or read, and is then shared by both paths.
 */
package com.evdavik.translator.data.presistence;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdavik.translator.data.model.DefinitionModel;
import com.evdavik.translator.data.model.Meaning;
import com.evdavik.translator.data.model.Phonetic;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DefinitionDao_Impl implements DefinitionDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, binding each model into the
  // prepared INSERT.
  private final EntityInsertionAdapter<DefinitionModel> __insertionAdapterOfDefinitionModel;

  // Stays null until __typeConverter() first runs, and is read only through that method.
  private TypeConverter __typeConverter;

  public DefinitionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefinitionModel = new EntityInsertionAdapter<DefinitionModel>(__db) {
      @Override
      public String createQuery() {
        // A null id reaches the table as NULL, so the database chooses it.
        return "INSERT OR ABORT INTO `definition` (`id`,`word`,`local`,`phonetics`,`meanings`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefinitionModel value) {
        // Bind positions 1 to 5 must follow the column order named in createQuery. Reordering
        // either side would put values into the wrong columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }

        // word is NOT NULL in the table, so a null word binds NULL and OR ABORT makes the insert
        // throw.
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }

        if (value.getLocal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocal());
        }

        // The lists are stored as JSON text by the provided TypeConverter.
        final String _tmp = __typeConverter().fromPhonetics(value.getPhonetics());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }

        final String _tmp_1 = __typeConverter().fromMeanings(value.getMeanings());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object insertDefinition(final DefinitionModel definition,
      final Continuation<? super Long> continuation) {
    // true asks Room to run the call in a transaction context. The result is the new row's id, for
    // example 7 after six earlier inserts into an empty table.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // An id that already exists aborts and throws, so setTransactionSuccessful is skipped
          // and endTransaction rolls back.
          long _result = __insertionAdapterOfDefinitionModel.insertAndReturnId(definition);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findDefinition(final String word, final String local,
      final Continuation<? super DefinitionModel> continuation) {
    // The argument is matched against the stored word used as a LIKE pattern, which is
    // case-insensitive for ASCII, so "Hello" finds a stored "hello". Because NULL == anything is
    // never true, a null local finds nothing, even for rows whose local is NULL.
    final String _sql = "SELECT * FROM Definition WHERE ? like word AND ? == local";
    // The 2 is the placeholder count. The pooled query taken here is released in the finally block
    // below, after the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 2;
    if (local == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, local);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DefinitionModel>() {
      @Override
      public DefinitionModel call() throws Exception {
        // false skips copying the cursor into memory. The cursor is closed in finally once the
        // first row is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the column order of SELECT * does not matter,
          // and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfPhonetics = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetics");
          final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
          final DefinitionModel _result;
          // An empty result gives null rather than an exception.
          if(_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpLocal;
            if (_cursor.isNull(_cursorIndexOfLocal)) {
              _tmpLocal = null;
            } else {
              _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhonetics)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhonetics);
            }
            // Null text is handed to the converter as it is, so what a NULL column becomes is up
            // to TypeConverter.
            final List<Phonetic> _tmpPhonetics = __typeConverter().toPhonetics(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMeanings)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMeanings);
            }
            final List<Meaning> _tmpMeanings = __typeConverter().toMeanings(_tmp_1);
            // Only the first row is used. If several stored words match the pattern, SQLite's row
            // order decides which one comes back.
            _result = new DefinitionModel(_tmpId,_tmpWord,_tmpLocal,_tmpPhonetics,_tmpMeanings);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the query to Room's pool, so _statement must not be used after this.
          _statement.release();
        }
      }
    }, continuation);
  }

  // The converter is the instance given to the database builder, looked up on first use.
  private synchronized TypeConverter __typeConverter() {
    if (__typeConverter == null) {
      __typeConverter = __db.getTypeConverter(TypeConverter.class);
    }
    return __typeConverter;
  }

  // Tells AppDatabase_Impl that this DAO needs a TypeConverter instance, so building the database
  // without one fails.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(TypeConverter.class);
  }
}
