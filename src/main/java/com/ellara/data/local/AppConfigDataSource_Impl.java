/*
 * Stores and loads the single application configuration in the app_config table through Room. The
 * methods take a Continuation and run their work through CoroutinesRoom.execute. Writes go through
 * an insertion adapter that flattens an AppConfig into fourteen columns, turning nested objects
 * into strings with one shared Converters instance. Reads turn those strings back with the
 * matching converters. insert and delete run inside explicit transactions, while config and count
 * are cancellable read queries. config reads only the first row and returns null when the table is
 * empty.
 */
package com.ellara.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellara.webservices.responses.AppConfig;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppConfigDataSource_Impl implements AppConfigDataSource {
  /**
   * The database that every statement, adapter and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Prepared once with INSERT OR REPLACE. If a new row conflicts with an existing row on a unique
   * or primary key, the old row is replaced instead of the insert failing.
   */
  private final EntityInsertionAdapter<AppConfig> __insertionAdapterOfAppConfig;

  /**
   * Shared by writes and reads. Each column must be written and read with a matching converter
   * pair, such as fromRefreshConfigToString and fromStringToRefreshConfig, or stored values will
   * not rebuild the same object.
   */
  private final Converters __converters = new Converters();

  /**
   * A reusable DELETE statement. Callers must acquire it before use and release it afterwards so
   * that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AppConfigDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppConfig = new EntityInsertionAdapter<AppConfig>(__db) {
      @Override
      protected String createQuery() {
        // The order of this column list sets the placeholder indexes 1 to 14 that bind uses.
        // Adding or moving a column means updating both this list and every bind index.
        return "INSERT OR REPLACE INTO `app_config` (`id`,`bundleSmsNumber`,`localAccessNumbers`,`referralMessage1`,`referralMessage2`,`refreshconfig`,`airtimeconfig`,`app2appCallServerDetails`,`paidCallSettings`,`isSIPCallLockedIPV6`,`isIPV6MsgDisplay`,`selectedNumber`,`defaultShortcuts`,`exclusionShortcuts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AppConfig value) {
        // The id is a primitive, so it is always bound as a long and never as NULL.
        stmt.bindLong(1, value.getId());
        // A null string is bound with bindNull so that the column holds SQL NULL; bindString is
        // used only for non-null values.
        if (value.getBundleSmsNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBundleSmsNumber());
        }
        // Nested objects are turned into strings before binding. A null result from the converter
        // is stored as NULL.
        final String _tmp = __converters.fromLocalAccessNumberToString(value.getLocalAccessNumbers());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getReferralMessage1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReferralMessage1());
        }
        if (value.getReferralMessage2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReferralMessage2());
        }
        final String _tmp_1 = __converters.fromRefreshConfigToString(value.getRefreshconfig());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __converters.fromAirTimeConfigToString(value.getAirtimeconfig());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = __converters.fromAppCallServerToString(value.getApp2appCallServerDetails());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __converters.fromPaidCallSettingsToString(value.getPaidCallSettings());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // Booleans are stored as integers, true as 1 and false as 0. config turns any non-zero
        // value back into true.
        final int _tmp_5 = value.isSIPCallLockedIPV6() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        final int _tmp_6 = value.isIPV6MsgDisplay() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        if (value.getSelectedNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSelectedNumber());
        }
        final String _tmp_7 = __converters.fromDefaultShortcutToString(value.getDefaultShortcuts());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        // Exclusion shortcuts are written with fromStringToString and read back with
        // fromStringToList, so these two converters must stay compatible.
        final String _tmp_8 = __converters.fromStringToString(value.getExclusionShortcuts());
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_8);
        }
      }
    };
    // There is no WHERE clause, so executing this statement clears every row in the table.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_config";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AppConfig item, final Continuation<? super Unit> continuation) {
    // Passing true asks Room to run the callable in a transaction context. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppConfig.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Continuation<? super Integer> continuation) {
    // Returns the number of rows removed, for example 1 when one config row exists and 0 when the
    // table is already empty.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally
        // block, so it goes back to the shared pool even when the update or the commit throws.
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
    }, continuation);
  }

  @Override
  public Object config(final Continuation<? super AppConfig> continuation) {
    final String _sql = "SELECT * FROM app_config";
    // The query has no bind arguments, so it is acquired with a count of 0. It is released in the
    // finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppConfig>() {
      @Override
      public AppConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name instead of being assumed. If the table is
          // missing any of these columns, getColumnIndexOrThrow throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBundleSmsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleSmsNumber");
          final int _cursorIndexOfLocalAccessNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "localAccessNumbers");
          final int _cursorIndexOfReferralMessage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "referralMessage1");
          final int _cursorIndexOfReferralMessage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "referralMessage2");
          final int _cursorIndexOfRefreshconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshconfig");
          final int _cursorIndexOfAirtimeconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "airtimeconfig");
          final int _cursorIndexOfApp2appCallServerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "app2appCallServerDetails");
          final int _cursorIndexOfPaidCallSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "paidCallSettings");
          final int _cursorIndexOfIsSIPCallLockedIPV6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isSIPCallLockedIPV6");
          final int _cursorIndexOfIsIPV6MsgDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isIPV6MsgDisplay");
          final int _cursorIndexOfSelectedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedNumber");
          final int _cursorIndexOfDefaultShortcuts = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultShortcuts");
          final int _cursorIndexOfExclusionShortcuts = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusionShortcuts");
          final AppConfig _result;
          // Only the first row is turned into an AppConfig; any further rows are ignored. An empty
          // table skips this branch and returns null.
          if(_cursor.moveToFirst()) {
            final AppConfig _tmp;
            _tmp = new AppConfig();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmp.setId(_tmpId);
            final String _tmpBundleSmsNumber;
            // Every nullable column is checked with isNull first, so NULL stays null instead of
            // being read as a value.
            if (_cursor.isNull(_cursorIndexOfBundleSmsNumber)) {
              _tmpBundleSmsNumber = null;
            } else {
              _tmpBundleSmsNumber = _cursor.getString(_cursorIndexOfBundleSmsNumber);
            }
            _tmp.setBundleSmsNumber(_tmpBundleSmsNumber);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLocalAccessNumbers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLocalAccessNumbers);
            }
            // The stored string is handed to the converter even when it is null, so the converter
            // decides what a NULL column becomes.
            _tmp.setLocalAccessNumbers(__converters.fromStringToLocalAccessNumber(_tmp_1));
            final String _tmpReferralMessage1;
            if (_cursor.isNull(_cursorIndexOfReferralMessage1)) {
              _tmpReferralMessage1 = null;
            } else {
              _tmpReferralMessage1 = _cursor.getString(_cursorIndexOfReferralMessage1);
            }
            _tmp.setReferralMessage1(_tmpReferralMessage1);
            final String _tmpReferralMessage2;
            if (_cursor.isNull(_cursorIndexOfReferralMessage2)) {
              _tmpReferralMessage2 = null;
            } else {
              _tmpReferralMessage2 = _cursor.getString(_cursorIndexOfReferralMessage2);
            }
            _tmp.setReferralMessage2(_tmpReferralMessage2);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRefreshconfig)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRefreshconfig);
            }
            _tmp.setRefreshconfig(__converters.fromStringToRefreshConfig(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAirtimeconfig)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAirtimeconfig);
            }
            _tmp.setAirtimeconfig(__converters.fromStringToAirTimeConfig(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfApp2appCallServerDetails)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfApp2appCallServerDetails);
            }
            _tmp.setApp2appCallServerDetails(__converters.fromStringToECallServer(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPaidCallSettings)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPaidCallSettings);
            }
            _tmp.setPaidCallSettings(__converters.fromStringTopaidCallSettings(_tmp_5));
            final boolean _tmpIsSIPCallLockedIPV6;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSIPCallLockedIPV6);
            // Any non-zero integer counts as true. For example, 1 gives true and 0 gives false.
            _tmpIsSIPCallLockedIPV6 = _tmp_6 != 0;
            _tmp.setSIPCallLockedIPV6(_tmpIsSIPCallLockedIPV6);
            final boolean _tmpIsIPV6MsgDisplay;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsIPV6MsgDisplay);
            _tmpIsIPV6MsgDisplay = _tmp_7 != 0;
            _tmp.setIPV6MsgDisplay(_tmpIsIPV6MsgDisplay);
            final String _tmpSelectedNumber;
            if (_cursor.isNull(_cursorIndexOfSelectedNumber)) {
              _tmpSelectedNumber = null;
            } else {
              _tmpSelectedNumber = _cursor.getString(_cursorIndexOfSelectedNumber);
            }
            _tmp.setSelectedNumber(_tmpSelectedNumber);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDefaultShortcuts)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDefaultShortcuts);
            }
            _tmp.setDefaultShortcuts(__converters.fromStringToDefaultShortcut(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfExclusionShortcuts)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfExclusionShortcuts);
            }
            _tmp.setExclusionShortcuts(__converters.fromStringToList(_tmp_9));
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether or not reading the row throws, so the cursor is always closed and the
          // query is always released.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object count(final Continuation<? super Integer> continuation) {
    // COUNT(*) returns exactly one row, for example 0 for an empty table, so the result is
    // normally that integer. The null branches below return null only if no row or a NULL value
    // comes back.
    final String _sql = "SELECT COUNT(*) FROM app_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // The count is read as an int and boxed into an Integer for the continuation.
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
    }, continuation);
  }

  /**
   * Returns an empty list because this class creates its own Converters instance instead of having
   * one supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
