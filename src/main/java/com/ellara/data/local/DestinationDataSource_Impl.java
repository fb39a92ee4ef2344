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
import com.ellara.data.entities.Destination;
import com.ellara.webservices.payloads.Rate;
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
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class DestinationDataSource_Impl implements DestinationDataSource {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Destination> __insertionAdapterOfDestination;

  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DestinationDataSource_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDestination = new EntityInsertionAdapter<Destination>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Destination` (`id`,`country_name`,`flagImageUrl`,`hasBundles`,`hasOffers`,`destination`,`showOffPeak`,`rates`,`rate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Destination entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getFlagImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFlagImageUrl());
        }
        final int _tmp = entity.getHasBundles() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getHasOffers() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.getIsoCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIsoCode());
        }
        final int _tmp_2 = entity.getShowOffPeak() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final String _tmp_3 = __converters.fromRatesToString(entity.getRates());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }
        if (entity.getRate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRate());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Destination";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Destination> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDestination.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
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
  public List<Destination> getItems(final int offset, final int limit) {
    final String _sql = "SELECT * FROM Destination WHERE CAST(rate AS REAL) > 0 GROUP BY destination ORDER BY country_name COLLATE NOCASE, destination ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfFlagImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "flagImageUrl");
      final int _cursorIndexOfHasBundles = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBundles");
      final int _cursorIndexOfHasOffers = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOffers");
      final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
      final int _cursorIndexOfShowOffPeak = CursorUtil.getColumnIndexOrThrow(_cursor, "showOffPeak");
      final int _cursorIndexOfRates = CursorUtil.getColumnIndexOrThrow(_cursor, "rates");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final List<Destination> _result = new ArrayList<Destination>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Destination _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpFlagImageUrl;
        if (_cursor.isNull(_cursorIndexOfFlagImageUrl)) {
          _tmpFlagImageUrl = null;
        } else {
          _tmpFlagImageUrl = _cursor.getString(_cursorIndexOfFlagImageUrl);
        }
        final boolean _tmpHasBundles;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasBundles);
        _tmpHasBundles = _tmp != 0;
        final boolean _tmpHasOffers;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasOffers);
        _tmpHasOffers = _tmp_1 != 0;
        final String _tmpIsoCode;
        if (_cursor.isNull(_cursorIndexOfIsoCode)) {
          _tmpIsoCode = null;
        } else {
          _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
        }
        final boolean _tmpShowOffPeak;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShowOffPeak);
        _tmpShowOffPeak = _tmp_2 != 0;
        final List<Rate> _tmpRates;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRates)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfRates);
        }
        _tmpRates = __converters.fromStringToRate(_tmp_3);
        _item = new Destination(_tmpId,_tmpName,_tmpFlagImageUrl,_tmpHasBundles,_tmpHasOffers,_tmpIsoCode,_tmpShowOffPeak,_tmpRates);
        final String _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getString(_cursorIndexOfRate);
        }
        _item.setRate(_tmpRate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Destination> findByName(final String query) {
    final String _sql = "SELECT * FROM Destination WHERE CAST(rate AS REAL) > 0 AND (destination LIKE ? || '%' OR country_name LIKE ? || '%') GROUP BY destination ORDER BY country_name COLLATE NOCASE, destination ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return new DataSource.Factory<Integer, Destination>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<Destination> create() {
        return new LimitOffsetDataSource<Destination>(__db, _statement, false, true, "Destination") {
          @Override
          @NonNull
          protected List<Destination> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "country_name");
            final int _cursorIndexOfFlagImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "flagImageUrl");
            final int _cursorIndexOfHasBundles = CursorUtil.getColumnIndexOrThrow(cursor, "hasBundles");
            final int _cursorIndexOfHasOffers = CursorUtil.getColumnIndexOrThrow(cursor, "hasOffers");
            final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(cursor, "destination");
            final int _cursorIndexOfShowOffPeak = CursorUtil.getColumnIndexOrThrow(cursor, "showOffPeak");
            final int _cursorIndexOfRates = CursorUtil.getColumnIndexOrThrow(cursor, "rates");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
            final List<Destination> _res = new ArrayList<Destination>(cursor.getCount());
            while (cursor.moveToNext()) {
              final Destination _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final String _tmpFlagImageUrl;
              if (cursor.isNull(_cursorIndexOfFlagImageUrl)) {
                _tmpFlagImageUrl = null;
              } else {
                _tmpFlagImageUrl = cursor.getString(_cursorIndexOfFlagImageUrl);
              }
              final boolean _tmpHasBundles;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfHasBundles);
              _tmpHasBundles = _tmp != 0;
              final boolean _tmpHasOffers;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHasOffers);
              _tmpHasOffers = _tmp_1 != 0;
              final String _tmpIsoCode;
              if (cursor.isNull(_cursorIndexOfIsoCode)) {
                _tmpIsoCode = null;
              } else {
                _tmpIsoCode = cursor.getString(_cursorIndexOfIsoCode);
              }
              final boolean _tmpShowOffPeak;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfShowOffPeak);
              _tmpShowOffPeak = _tmp_2 != 0;
              final List<Rate> _tmpRates;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfRates)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfRates);
              }
              _tmpRates = __converters.fromStringToRate(_tmp_3);
              _item = new Destination(_tmpId,_tmpName,_tmpFlagImageUrl,_tmpHasBundles,_tmpHasOffers,_tmpIsoCode,_tmpShowOffPeak,_tmpRates);
              final String _tmpRate;
              if (cursor.isNull(_cursorIndexOfRate)) {
                _tmpRate = null;
              } else {
                _tmpRate = cursor.getString(_cursorIndexOfRate);
              }
              _item.setRate(_tmpRate);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, Destination> findByNameAll(final String query) {
    final String _sql = "SELECT * FROM Destination WHERE destination LIKE ? || '%' OR country_name LIKE ? || '%' GROUP BY destination ORDER BY country_name COLLATE NOCASE, destination ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return new DataSource.Factory<Integer, Destination>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<Destination> create() {
        return new LimitOffsetDataSource<Destination>(__db, _statement, false, true, "Destination") {
          @Override
          @NonNull
          protected List<Destination> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "country_name");
            final int _cursorIndexOfFlagImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "flagImageUrl");
            final int _cursorIndexOfHasBundles = CursorUtil.getColumnIndexOrThrow(cursor, "hasBundles");
            final int _cursorIndexOfHasOffers = CursorUtil.getColumnIndexOrThrow(cursor, "hasOffers");
            final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(cursor, "destination");
            final int _cursorIndexOfShowOffPeak = CursorUtil.getColumnIndexOrThrow(cursor, "showOffPeak");
            final int _cursorIndexOfRates = CursorUtil.getColumnIndexOrThrow(cursor, "rates");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
            final List<Destination> _res = new ArrayList<Destination>(cursor.getCount());
            while (cursor.moveToNext()) {
              final Destination _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final String _tmpFlagImageUrl;
              if (cursor.isNull(_cursorIndexOfFlagImageUrl)) {
                _tmpFlagImageUrl = null;
              } else {
                _tmpFlagImageUrl = cursor.getString(_cursorIndexOfFlagImageUrl);
              }
              final boolean _tmpHasBundles;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfHasBundles);
              _tmpHasBundles = _tmp != 0;
              final boolean _tmpHasOffers;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHasOffers);
              _tmpHasOffers = _tmp_1 != 0;
              final String _tmpIsoCode;
              if (cursor.isNull(_cursorIndexOfIsoCode)) {
                _tmpIsoCode = null;
              } else {
                _tmpIsoCode = cursor.getString(_cursorIndexOfIsoCode);
              }
              final boolean _tmpShowOffPeak;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfShowOffPeak);
              _tmpShowOffPeak = _tmp_2 != 0;
              final List<Rate> _tmpRates;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfRates)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfRates);
              }
              _tmpRates = __converters.fromStringToRate(_tmp_3);
              _item = new Destination(_tmpId,_tmpName,_tmpFlagImageUrl,_tmpHasBundles,_tmpHasOffers,_tmpIsoCode,_tmpShowOffPeak,_tmpRates);
              final String _tmpRate;
              if (cursor.isNull(_cursorIndexOfRate)) {
                _tmpRate = null;
              } else {
                _tmpRate = cursor.getString(_cursorIndexOfRate);
              }
              _item.setRate(_tmpRate);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM Destination WHERE CAST(rate AS REAL) > 0";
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

  @Override
  public Object countBundles(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM Destination WHERE CAST(rate AS REAL) > 0 AND country_name ='United States'";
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
