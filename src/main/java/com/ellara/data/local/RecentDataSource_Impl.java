package com.ellara.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ellara.data.entities.RecentCall;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentDataSource_Impl implements RecentDataSource {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentCall> __insertionAdapterOfRecentCall;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfMarkRecentsAsRead;

  public RecentDataSource_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentCall = new EntityInsertionAdapter<RecentCall>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `recent_calls` (`id`,`callId`,`time_stamp`,`type`,`msisdn`,`cachedName`,`duration`,`count`,`sort_order`,`photoUri`,`isOutGoing`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentCall entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCallId());
        statement.bindLong(3, entity.getDate());
        statement.bindLong(4, entity.getType());
        if (entity.getPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhone());
        }
        if (entity.getCachedName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCachedName());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDuration());
        }
        statement.bindLong(8, entity.getCount());
        final int _tmp = entity.getDisplayedToUser() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getPhotoUri() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPhotoUri());
        }
        final int _tmp_1 = entity.isOutGoing() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM recent_calls";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM recent_calls WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkRecentsAsRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE recent_calls SET sort_order = 2";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RecentCall call, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentCall.insert(call);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long itemId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, itemId);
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
    }, $completion);
  }

  @Override
  public Object markRecentsAsRead(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkRecentsAsRead.acquire();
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
          __preparedStmtOfMarkRecentsAsRead.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<RecentCall> getRecents(final int offset, final int limit) {
    final String _sql = "SELECT * FROM recent_calls ORDER BY time_stamp DESC, id DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "callId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfDisplayedToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUri");
      final int _cursorIndexOfIsOutGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutGoing");
      final List<RecentCall> _result = new ArrayList<RecentCall>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentCall _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpCallId;
        _tmpCallId = _cursor.getInt(_cursorIndexOfCallId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final boolean _tmpDisplayedToUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisplayedToUser);
        _tmpDisplayedToUser = _tmp != 0;
        final String _tmpPhotoUri;
        if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
          _tmpPhotoUri = null;
        } else {
          _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
        }
        final boolean _tmpIsOutGoing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOutGoing);
        _tmpIsOutGoing = _tmp_1 != 0;
        _item = new RecentCall(_tmpId,_tmpCallId,_tmpDate,_tmpType,_tmpPhone,_tmpCachedName,_tmpDuration,_tmpCount,_tmpDisplayedToUser,_tmpPhotoUri,_tmpIsOutGoing);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, RecentCall> getItemsPaged() {
    final String _sql = "SELECT * FROM recent_calls ORDER BY time_stamp DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, RecentCall>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<RecentCall> create() {
        return new LimitOffsetDataSource<RecentCall>(__db, _statement, false, true, "recent_calls") {
          @Override
          @NonNull
          protected List<RecentCall> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(cursor, "callId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "msisdn");
            final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(cursor, "cachedName");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int _cursorIndexOfDisplayedToUser = CursorUtil.getColumnIndexOrThrow(cursor, "sort_order");
            final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(cursor, "photoUri");
            final int _cursorIndexOfIsOutGoing = CursorUtil.getColumnIndexOrThrow(cursor, "isOutGoing");
            final List<RecentCall> _res = new ArrayList<RecentCall>(cursor.getCount());
            while (cursor.moveToNext()) {
              final RecentCall _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final int _tmpCallId;
              _tmpCallId = cursor.getInt(_cursorIndexOfCallId);
              final long _tmpDate;
              _tmpDate = cursor.getLong(_cursorIndexOfDate);
              final int _tmpType;
              _tmpType = cursor.getInt(_cursorIndexOfType);
              final String _tmpPhone;
              if (cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpCachedName;
              if (cursor.isNull(_cursorIndexOfCachedName)) {
                _tmpCachedName = null;
              } else {
                _tmpCachedName = cursor.getString(_cursorIndexOfCachedName);
              }
              final String _tmpDuration;
              if (cursor.isNull(_cursorIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = cursor.getString(_cursorIndexOfDuration);
              }
              final int _tmpCount;
              _tmpCount = cursor.getInt(_cursorIndexOfCount);
              final boolean _tmpDisplayedToUser;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfDisplayedToUser);
              _tmpDisplayedToUser = _tmp != 0;
              final String _tmpPhotoUri;
              if (cursor.isNull(_cursorIndexOfPhotoUri)) {
                _tmpPhotoUri = null;
              } else {
                _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
              }
              final boolean _tmpIsOutGoing;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsOutGoing);
              _tmpIsOutGoing = _tmp_1 != 0;
              _item = new RecentCall(_tmpId,_tmpCallId,_tmpDate,_tmpType,_tmpPhone,_tmpCachedName,_tmpDuration,_tmpCount,_tmpDisplayedToUser,_tmpPhotoUri,_tmpIsOutGoing);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public Object getAllRecents(final Continuation<? super List<RecentCall>> $completion) {
    final String _sql = "SELECT * FROM recent_calls ORDER BY time_stamp DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentCall>>() {
      @Override
      @NonNull
      public List<RecentCall> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "callId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDisplayedToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUri");
          final int _cursorIndexOfIsOutGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutGoing");
          final List<RecentCall> _result = new ArrayList<RecentCall>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentCall _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpCallId;
            _tmpCallId = _cursor.getInt(_cursorIndexOfCallId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpCachedName;
            if (_cursor.isNull(_cursorIndexOfCachedName)) {
              _tmpCachedName = null;
            } else {
              _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpDisplayedToUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisplayedToUser);
            _tmpDisplayedToUser = _tmp != 0;
            final String _tmpPhotoUri;
            if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
              _tmpPhotoUri = null;
            } else {
              _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
            }
            final boolean _tmpIsOutGoing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOutGoing);
            _tmpIsOutGoing = _tmp_1 != 0;
            _item = new RecentCall(_tmpId,_tmpCallId,_tmpDate,_tmpType,_tmpPhone,_tmpCachedName,_tmpDuration,_tmpCount,_tmpDisplayedToUser,_tmpPhotoUri,_tmpIsOutGoing);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecentFromNumber(final String msisdn,
      final Continuation<? super List<RecentCall>> $completion) {
    final String _sql = "SELECT * FROM recent_calls WHERE msisdn = ? GROUP BY time_stamp ORDER BY time_stamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentCall>>() {
      @Override
      @NonNull
      public List<RecentCall> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "callId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDisplayedToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUri");
          final int _cursorIndexOfIsOutGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutGoing");
          final List<RecentCall> _result = new ArrayList<RecentCall>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentCall _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpCallId;
            _tmpCallId = _cursor.getInt(_cursorIndexOfCallId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpCachedName;
            if (_cursor.isNull(_cursorIndexOfCachedName)) {
              _tmpCachedName = null;
            } else {
              _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpDisplayedToUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisplayedToUser);
            _tmpDisplayedToUser = _tmp != 0;
            final String _tmpPhotoUri;
            if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
              _tmpPhotoUri = null;
            } else {
              _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
            }
            final boolean _tmpIsOutGoing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOutGoing);
            _tmpIsOutGoing = _tmp_1 != 0;
            _item = new RecentCall(_tmpId,_tmpCallId,_tmpDate,_tmpType,_tmpPhone,_tmpCachedName,_tmpDuration,_tmpCount,_tmpDisplayedToUser,_tmpPhotoUri,_tmpIsOutGoing);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM recent_calls";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
