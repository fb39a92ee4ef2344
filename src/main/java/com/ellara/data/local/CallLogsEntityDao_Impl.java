/*
 * Stores and reads call-log rows in the CallLogsEntity table through Room, acting as the concrete
 * CallLogsEntityDao. The constructor builds every insert, delete and update adapter and every
 * shared statement once against a single RoomDatabase, and each DAO method later borrows one of
 * them. Blocking methods first assert they are not inside a suspending transaction, then run their
 * write in a begin/setSuccessful/end transaction. Methods taking a Continuation hand the same work
 * to CoroutinesRoom.execute instead. Booleans travel as 1/0 integers and every nullable field
 * round-trips as SQL NULL, both when binding and when getCallLogs maps cursor rows back to
 * entities.
 */
package com.ellara.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellara.data.entities.CallLogsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every field is final and set in the constructor, so one instance can be shared for the life of
 * the database. Each SharedSQLiteStatement must be released after acquire, which is why each
 * method releases it in an outer finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CallLogsEntityDao_Impl implements CallLogsEntityDao {
  // The database every adapter, statement, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an entity whose id already exists replaces that row
  // instead of failing.
  private final EntityInsertionAdapter<CallLogsEntity> __insertionAdapterOfCallLogsEntity;

  // Deletes by id alone; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<CallLogsEntity> __deletionAdapterOfCallLogsEntity;

  // Rewrites all ten columns of the row whose id matches, using UPDATE OR ABORT semantics.
  private final EntityDeletionOrUpdateAdapter<CallLogsEntity> __updateAdapterOfCallLogsEntity;

  // Shared statements below hold single-row or whole-table SQL and are reused between calls
  // through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCallLogs;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDuration;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDurationAndEndReason;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMos;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCallIdString;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRegistration;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePublicIp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDetails;

  // Only builds the adapters and statements; no SQL is executed while constructing.
  public CallLogsEntityDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallLogsEntity = new EntityInsertionAdapter<CallLogsEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column list order fixes the bind indexes 1 to 10 used in bind below; reordering
        // either side would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `CallLogsEntity` (`id`,`mos`,`callDurationSeconds`,`callId`,`callSuccess`,`registration`,`networkType`,`publicIP`,`stackTrace`,`hangUpReason`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CallLogsEntity value) {
        // A null id is bound as NULL rather than skipped, so every placeholder is always filled.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getMos() == null) {
          statement.bindNull(2);
        } else {
          // mos is held as a Float but bound as a double; widening a float to double is exact, so
          // getFloat in getCallLogs returns the same value, e.g. 4.25f stays 4.25f.
          statement.bindDouble(2, value.getMos());
        }
        if (value.getCallDurationSeconds() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getCallDurationSeconds());
        }
        if (value.getCallId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCallId());
        }
        // Maps the nullable Boolean to three states: true becomes 1, false becomes 0, and null
        // stays NULL instead of being forced to 0.
        final Integer _tmp;
        if (value.getCallSuccess() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCallSuccess() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        // Same three-state mapping as callSuccess, for registration at index 6.
        final Integer _tmp_1;
        if (value.getRegistration() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRegistration() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        if (value.getNetworkType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getNetworkType());
        }
        if (value.getPublicIP() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPublicIP());
        }
        if (value.getStackTrace() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getStackTrace());
        }
        if (value.getHangUpReason() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getHangUpReason());
        }
      }
    };
    this.__deletionAdapterOfCallLogsEntity = new EntityDeletionOrUpdateAdapter<CallLogsEntity>(__db) {
      @Override
      protected String createQuery() {
        // In SQL, `id = NULL` is never true, so deleting an entity whose id is null removes no
        // row.
        return "DELETE FROM `CallLogsEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CallLogsEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCallLogsEntity = new EntityDeletionOrUpdateAdapter<CallLogsEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint conflict stops this statement, undoes its changes and
        // surfaces as an exception to updateCallLogs.
        return "UPDATE OR ABORT `CallLogsEntity` SET `id` = ?,`mos` = ?,`callDurationSeconds` = ?,`callId` = ?,`callSuccess` = ?,`registration` = ?,`networkType` = ?,`publicIP` = ?,`stackTrace` = ?,`hangUpReason` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CallLogsEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getMos() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, value.getMos());
        }
        if (value.getCallDurationSeconds() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getCallDurationSeconds());
        }
        if (value.getCallId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCallId());
        }
        final Integer _tmp;
        if (value.getCallSuccess() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCallSuccess() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getRegistration() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRegistration() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        if (value.getNetworkType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getNetworkType());
        }
        if (value.getPublicIP() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPublicIP());
        }
        if (value.getStackTrace() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getStackTrace());
        }
        if (value.getHangUpReason() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getHangUpReason());
        }
        // Parameter 11 is the WHERE key; it is the same id bound at index 1, so the id column is
        // rewritten with its current value. A null id matches no row.
        if (value.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCallLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so calllogsentity names the same table as
        // `CallLogsEntity`. With no WHERE clause every row is deleted.
        final String _query = "DELETE From calllogsentity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only callDurationSeconds for one id; all other columns keep their values.
        final String _query = "UPDATE calllogsentity SET callDurationSeconds = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDurationAndEndReason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets duration and hang-up reason in one statement, so both change together or not at
        // all.
        final String _query = "UPDATE calllogsentity SET callDurationSeconds = ?, hangUpReason = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bound with the float widened to double, matching how the insertion adapter writes mos.
        final String _query = "UPDATE calllogsentity SET mos = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCallIdString = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces only the callId text of one row.
        final String _query = "UPDATE calllogsentity SET callId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRegistration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Receives 1 or 0 from updateRegistration; this path never writes NULL.
        final String _query = "UPDATE calllogsentity SET registration = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePublicIp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces only publicIP for one row.
        final String _query = "UPDATE calllogsentity SET publicIP = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes callId and callSuccess together; callSuccess is bound as 1 or 0.
        final String _query = "UPDATE calllogsentity SET callId = ?, callSuccess = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // The insert and setTransactionSuccessful sit inside try so that if insert throws,
  // endTransaction runs without the success mark and the transaction rolls back.
  @Override
  public void addCallLog(final CallLogsEntity callLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallLogsEntity.insert(callLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The affected-row count returned by handle is discarded, so deleting a row that does not exist
  // completes silently.
  @Override
  public void deleteCallLogs(final CallLogsEntity callLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCallLogsEntity.handle(callLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Matches on id; if no row has that id, nothing changes and no error is raised because the count
  // is discarded.
  @Override
  public void updateCallLogs(final CallLogsEntity callLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCallLogsEntity.handle(callLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction and released in the outer finally, so it goes
  // back to the shared slot even if beginTransaction or the delete throws.
  @Override
  public void deleteAllCallLogs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCallLogs.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllCallLogs.release(_stmt);
    }
  }

  // Returns Object because a suspending call may return a suspension marker instead of a value.
  // The true argument asks Room to run the callable as a transaction, and binding happens inside
  // call, on the thread Room chooses. Example: updateDuration(5, 120) runs SET callDurationSeconds
  // = 120 WHERE id = 5.
  @Override
  public Object updateDuration(final int rowId, final int duration,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDuration.acquire();
        int _argIndex = 1;
        // Index 1 is the new duration and index 2 the row id, matching the order of the
        // placeholders in the SQL.
        _stmt.bindLong(_argIndex, duration);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, rowId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Returning inside the try still runs both finally blocks, committing the transaction
            // and then releasing the statement.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDuration.release(_stmt);
        }
      }
    }, $completion);
  }

  // A null callEndReason binds NULL, which clears hangUpReason instead of leaving the old value.
  @Override
  public void updateDurationAndEndReason(final int rowId, final int duration,
      final String callEndReason) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDurationAndEndReason.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, duration);
    _argIndex = 2;
    if (callEndReason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, callEndReason);
    }
    _argIndex = 3;
    // The row id goes last, at index 3, because the WHERE placeholder follows the two SET
    // placeholders.
    _stmt.bindLong(_argIndex, rowId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDurationAndEndReason.release(_stmt);
    }
  }

  // Runs through CoroutinesRoom.execute like updateDuration; mos is passed to bindDouble, so the
  // float is widened exactly.
  @Override
  public Object updateMos(final int rowId, final float mos, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMos.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, mos);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, rowId);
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
          __preparedStmtOfUpdateMos.release(_stmt);
        }
      }
    }, $completion);
  }

  // A null callId binds NULL and clears the column; rows whose id does not match are untouched.
  @Override
  public void updateCallIdString(final int rowId, final String callId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCallIdString.acquire();
    int _argIndex = 1;
    if (callId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, callId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rowId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCallIdString.release(_stmt);
    }
  }

  // The primitive boolean becomes 1 or 0, so unlike the entity adapters this path cannot store
  // NULL in registration.
  @Override
  public Object updateRegistration(final int rowId, final boolean registration,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRegistration.acquire();
        int _argIndex = 1;
        final int _tmp = registration ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, rowId);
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
          __preparedStmtOfUpdateRegistration.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking counterpart of the single-column updates; a null publicIp clears the stored address.
  @Override
  public void updatePublicIp(final int rowId, final String publicIp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePublicIp.acquire();
    int _argIndex = 1;
    if (publicIp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, publicIp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rowId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePublicIp.release(_stmt);
    }
  }

  // Example: updateDetails(7, "abc", false) binds 'abc' at 1, 0 at 2 and 7 at 3, setting callId
  // and callSuccess of row 7.
  @Override
  public void updateDetails(final int rowId, final String callId, final boolean callSuccess) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDetails.acquire();
    int _argIndex = 1;
    if (callId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, callId);
    }
    _argIndex = 2;
    final int _tmp = callSuccess ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, rowId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDetails.release(_stmt);
    }
  }

  // The false flag means the read is not wrapped in a transaction, and the cancellation signal
  // lets cancelling the coroutine abort the running query. There is no ORDER BY, so rows come back
  // in whatever order SQLite yields them; an empty table gives an empty list.
  @Override
  public Object getCallLogs(final Continuation<? super List<CallLogsEntity>> $completion) {
    final String _sql = "SELECT * FROM calllogsentity";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CallLogsEntity>>() {
      @Override
      public List<CallLogsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query; a missing column throws instead
          // of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMos = CursorUtil.getColumnIndexOrThrow(_cursor, "mos");
          final int _cursorIndexOfCallDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "callDurationSeconds");
          final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "callId");
          final int _cursorIndexOfCallSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "callSuccess");
          final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
          final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "networkType");
          final int _cursorIndexOfPublicIP = CursorUtil.getColumnIndexOrThrow(_cursor, "publicIP");
          final int _cursorIndexOfStackTrace = CursorUtil.getColumnIndexOrThrow(_cursor, "stackTrace");
          final int _cursorIndexOfHangUpReason = CursorUtil.getColumnIndexOrThrow(_cursor, "hangUpReason");
          // Presizes the list to the row count so adding each row does not trigger regrowth.
          final List<CallLogsEntity> _result = new ArrayList<CallLogsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CallLogsEntity _item;
            _item = new CallLogsEntity();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // id is read as a 32-bit int, matching the Integer type the entity uses and that the
              // adapters write.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Float _tmpMos;
            if (_cursor.isNull(_cursorIndexOfMos)) {
              _tmpMos = null;
            } else {
              // Reads back the double stored by bindDouble as a float, recovering the original
              // entity value.
              _tmpMos = _cursor.getFloat(_cursorIndexOfMos);
            }
            _item.setMos(_tmpMos);
            final Integer _tmpCallDurationSeconds;
            if (_cursor.isNull(_cursorIndexOfCallDurationSeconds)) {
              _tmpCallDurationSeconds = null;
            } else {
              _tmpCallDurationSeconds = _cursor.getInt(_cursorIndexOfCallDurationSeconds);
            }
            _item.setCallDurationSeconds(_tmpCallDurationSeconds);
            final String _tmpCallId;
            if (_cursor.isNull(_cursorIndexOfCallId)) {
              _tmpCallId = null;
            } else {
              _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
            }
            _item.setCallId(_tmpCallId);
            final Boolean _tmpCallSuccess;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCallSuccess)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCallSuccess);
            }
            if (_tmp == null) {
              _tmpCallSuccess = null;
            } else {
              // Any nonzero integer reads as true, so both 1 and 2 become true; only 0 gives false
              // and NULL stays null.
              _tmpCallSuccess = _tmp != 0;
            }
            _item.setCallSuccess(_tmpCallSuccess);
            final Boolean _tmpRegistration;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRegistration)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRegistration);
            }
            if (_tmp_1 == null) {
              _tmpRegistration = null;
            } else {
              // Same integer-to-Boolean rule as callSuccess, applied to registration.
              _tmpRegistration = _tmp_1 != 0;
            }
            _item.setRegistration(_tmpRegistration);
            final String _tmpNetworkType;
            if (_cursor.isNull(_cursorIndexOfNetworkType)) {
              _tmpNetworkType = null;
            } else {
              _tmpNetworkType = _cursor.getString(_cursorIndexOfNetworkType);
            }
            _item.setNetworkType(_tmpNetworkType);
            final String _tmpPublicIP;
            if (_cursor.isNull(_cursorIndexOfPublicIP)) {
              _tmpPublicIP = null;
            } else {
              _tmpPublicIP = _cursor.getString(_cursorIndexOfPublicIP);
            }
            _item.setPublicIP(_tmpPublicIP);
            final String _tmpStackTrace;
            if (_cursor.isNull(_cursorIndexOfStackTrace)) {
              _tmpStackTrace = null;
            } else {
              _tmpStackTrace = _cursor.getString(_cursorIndexOfStackTrace);
            }
            _item.setStackTrace(_tmpStackTrace);
            final String _tmpHangUpReason;
            if (_cursor.isNull(_cursorIndexOfHangUpReason)) {
              _tmpHangUpReason = null;
            } else {
              _tmpHangUpReason = _cursor.getString(_cursorIndexOfHangUpReason);
            }
            _item.setHangUpReason(_tmpHangUpReason);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the RoomSQLiteQuery happen in finally, so both are
          // freed even if a column lookup or a conversion throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list: every column maps to a Java type directly, and booleans are converted
  // inline above rather than by a converter class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
