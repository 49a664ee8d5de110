/*
 * Room's implementation of NotificationDao inserts and deletes rows in the notification table and
 * serves them newest first as a PagingSource. Each write is a suspend call run by
 * CoroutinesRoom.execute inside a transaction, using either an entity adapter or a shared
 * statement built once in the constructor. Reads go through a LimitOffsetDataSource, which loads
 * pages with LIMIT and OFFSET over the timestamp-ordered query. Writes to the table invalidate
 * that source, so its pages reload after an insert or delete. The model's millis maps to the
 * timestamp column, and its id is set after construction.
 */
package com.evdavik.translator.data.presistence;

import android.database.Cursor;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdavik.translator.data.model.NotificationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationModel> __insertionAdapterOfNotificationModel;

  // Deletes by the model's id alone, ignoring its other fields.
  private final EntityDeletionOrUpdateAdapter<NotificationModel> __deletionAdapterOfNotificationModel;

  // Each shared statement is compiled once and reused. Each write pairs acquire with release in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifications;

  public NotificationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationModel = new EntityInsertionAdapter<NotificationModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the database chooses the id.
        return "INSERT OR ABORT INTO `notification` (`title`,`body`,`type`,`extra`,`timestamp`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }

        if (value.getBody() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBody());
        }

        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }

        if (value.getExtra() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtra());
        }

        // The model's millis fills the timestamp column. It is a primitive long, so no null branch
        // is needed.
        stmt.bindLong(5, value.getMillis());

        // Any id other than 0 is stored as given, so inserting a model whose id is already in the
        // table aborts and throws.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__deletionAdapterOfNotificationModel = new EntityDeletionOrUpdateAdapter<NotificationModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
        // Only id is bound, so a model with id 0 that was never stored matches no row and
        // deleteNotification returns 0.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteNotificationById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as deleteNotification, but takes the id directly and returns no row count.
        final String _query = "DELETE FROM notification WHERE ? == id";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification";
        return _query;
      }
    };
  }

  @Override
  public Object insertNotification(final NotificationModel notification,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the id the row received, for example 12 when nullif let SQLite choose the next
          // id after 11.
          long _result = __insertionAdapterOfNotificationModel.insertAndReturnId(notification);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteNotification(final NotificationModel notification,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns how many rows were removed, which is 0 or 1 since id is the primary
          // key.
          _total += __deletionAdapterOfNotificationModel.handle(notification);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteNotificationById(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationById.acquire();
        // An id with no row deletes nothing and throws nothing.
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
          __preparedStmtOfDeleteNotificationById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllNotifications(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Removing every row invalidates the paging source, which then reloads an empty list.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotifications.acquire();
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
          __preparedStmtOfDeleteAllNotifications.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public PagingSource<Integer, NotificationModel> getNotifications() {
    // Ordered by timestamp, newest first.
    final String _sql = "SELECT * FROM notification ORDER BY timestamp DESC";
    // The same acquired query serves every data source the factory creates, and each load runs it
    // with its own LIMIT and OFFSET.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The DataSource.Factory is wrapped by asPagingSourceFactory and invoked once, so each call of
    // getNotifications returns a new PagingSource.
    return new DataSource.Factory<Integer, NotificationModel>() {
      @Override
      public LimitOffsetDataSource<NotificationModel> create() {
        // Naming the notification table makes this source invalidate whenever that table is
        // written, so the pager reloads.
        return new LimitOffsetDataSource<NotificationModel>(__db, _statement, false, false, "notification") {
          @Override
          protected List<NotificationModel> convertRows(Cursor cursor) {
            // Column indexes are found by name once per page, and the timestamp column feeds the
            // model's millis.
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final List<NotificationModel> _result = new ArrayList<NotificationModel>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NotificationModel _item;
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpBody;
              if (cursor.isNull(_cursorIndexOfBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = cursor.getString(_cursorIndexOfBody);
              }
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              final String _tmpExtra;
              if (cursor.isNull(_cursorIndexOfExtra)) {
                _tmpExtra = null;
              } else {
                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
              }
              final long _tmpMillis;
              // timestamp and id are NOT NULL, so they are read directly as primitives without a
              // null check.
              _tmpMillis = cursor.getLong(_cursorIndexOfMillis);
              _item = new NotificationModel(_tmpTitle,_tmpBody,_tmpType,_tmpExtra,_tmpMillis);
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              // id is set after construction, since the constructor takes only the other five
              // values.
              _item.setId(_tmpId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // No converters are needed, since every column is plain text or integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
