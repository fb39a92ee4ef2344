package com.ellara.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ellara.webservices.responses.Allowance;
import com.ellara.webservices.responses.BundleDetail;
import com.ellara.webservices.responses.SubscribedBundles;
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
public final class SubBundlesDataSource_Impl implements SubBundlesDataSource {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubscribedBundles> __insertionAdapterOfSubscribedBundles;

  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SubBundlesDataSource_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscribedBundles = new EntityInsertionAdapter<SubscribedBundles>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `sub_bundles` (`testID`,`id`,`name`,`price`,`expiry`,`details`,`allowances`,`destinations`,`countryName`,`flag`,`bundleCategory`,`isAutoRenew`,`validityDays`,`totalMinutes`,`emailSubscriptionEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscribedBundles entity) {
        statement.bindLong(1, entity.getTestID());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPrice());
        }
        if (entity.getExpiry() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExpiry());
        }
        final String _tmp = __converters.fromBundleDetailToString(entity.getDetails());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = __converters.fromAllowanceToString(entity.getAllowances());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __converters.fromStringToString(entity.getDestinations());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        if (entity.getCountryName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCountryName());
        }
        if (entity.getFlag() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFlag());
        }
        if (entity.getBundleCategory() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBundleCategory());
        }
        final int _tmp_3 = entity.isAutoRenew() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        if (entity.getValidityDays() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getValidityDays());
        }
        if (entity.getTotalMinutes() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getTotalMinutes());
        }
        final int _tmp_4 = entity.getEmailSubscriptionEnabled() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sub_bundles";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<SubscribedBundles> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubscribedBundles.insert(items);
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
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM sub_bundles";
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
  public List<SubscribedBundles> getReferrals(final int offset, final int limit) {
    final String _sql = "SELECT *  FROM sub_bundles ORDER BY emailSubscriptionEnabled DESC LIMIT ? , ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "testID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfAllowances = CursorUtil.getColumnIndexOrThrow(_cursor, "allowances");
      final int _cursorIndexOfDestinations = CursorUtil.getColumnIndexOrThrow(_cursor, "destinations");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfBundleCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleCategory");
      final int _cursorIndexOfIsAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoRenew");
      final int _cursorIndexOfValidityDays = CursorUtil.getColumnIndexOrThrow(_cursor, "validityDays");
      final int _cursorIndexOfTotalMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMinutes");
      final int _cursorIndexOfEmailSubscriptionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscriptionEnabled");
      final List<SubscribedBundles> _result = new ArrayList<SubscribedBundles>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubscribedBundles _item;
        final long _tmpTestID;
        _tmpTestID = _cursor.getLong(_cursorIndexOfTestID);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final String _tmpExpiry;
        if (_cursor.isNull(_cursorIndexOfExpiry)) {
          _tmpExpiry = null;
        } else {
          _tmpExpiry = _cursor.getString(_cursorIndexOfExpiry);
        }
        final List<BundleDetail> _tmpDetails;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDetails);
        }
        _tmpDetails = __converters.fromStringToBundleDetail(_tmp);
        final List<Allowance> _tmpAllowances;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllowances)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllowances);
        }
        _tmpAllowances = __converters.fromStringToAllowance(_tmp_1);
        final List<String> _tmpDestinations;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDestinations)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDestinations);
        }
        _tmpDestinations = __converters.fromStringToList(_tmp_2);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        final String _tmpBundleCategory;
        if (_cursor.isNull(_cursorIndexOfBundleCategory)) {
          _tmpBundleCategory = null;
        } else {
          _tmpBundleCategory = _cursor.getString(_cursorIndexOfBundleCategory);
        }
        final boolean _tmpIsAutoRenew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAutoRenew);
        _tmpIsAutoRenew = _tmp_3 != 0;
        final Integer _tmpValidityDays;
        if (_cursor.isNull(_cursorIndexOfValidityDays)) {
          _tmpValidityDays = null;
        } else {
          _tmpValidityDays = _cursor.getInt(_cursorIndexOfValidityDays);
        }
        final Integer _tmpTotalMinutes;
        if (_cursor.isNull(_cursorIndexOfTotalMinutes)) {
          _tmpTotalMinutes = null;
        } else {
          _tmpTotalMinutes = _cursor.getInt(_cursorIndexOfTotalMinutes);
        }
        _item = new SubscribedBundles(_tmpTestID,_tmpId,_tmpName,_tmpPrice,_tmpExpiry,_tmpDetails,_tmpAllowances,_tmpDestinations,_tmpCountryName,_tmpFlag,_tmpBundleCategory,_tmpIsAutoRenew,_tmpValidityDays,_tmpTotalMinutes);
        final boolean _tmpEmailSubscriptionEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEmailSubscriptionEnabled);
        _tmpEmailSubscriptionEnabled = _tmp_4 != 0;
        _item.setEmailSubscriptionEnabled(_tmpEmailSubscriptionEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubscribedBundles> getAllSubBundles() {
    final String _sql = "SELECT * from sub_bundles ORDER BY emailSubscriptionEnabled DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "testID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfAllowances = CursorUtil.getColumnIndexOrThrow(_cursor, "allowances");
      final int _cursorIndexOfDestinations = CursorUtil.getColumnIndexOrThrow(_cursor, "destinations");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfBundleCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleCategory");
      final int _cursorIndexOfIsAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoRenew");
      final int _cursorIndexOfValidityDays = CursorUtil.getColumnIndexOrThrow(_cursor, "validityDays");
      final int _cursorIndexOfTotalMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMinutes");
      final int _cursorIndexOfEmailSubscriptionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscriptionEnabled");
      final List<SubscribedBundles> _result = new ArrayList<SubscribedBundles>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubscribedBundles _item;
        final long _tmpTestID;
        _tmpTestID = _cursor.getLong(_cursorIndexOfTestID);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final String _tmpExpiry;
        if (_cursor.isNull(_cursorIndexOfExpiry)) {
          _tmpExpiry = null;
        } else {
          _tmpExpiry = _cursor.getString(_cursorIndexOfExpiry);
        }
        final List<BundleDetail> _tmpDetails;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDetails);
        }
        _tmpDetails = __converters.fromStringToBundleDetail(_tmp);
        final List<Allowance> _tmpAllowances;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllowances)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllowances);
        }
        _tmpAllowances = __converters.fromStringToAllowance(_tmp_1);
        final List<String> _tmpDestinations;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDestinations)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDestinations);
        }
        _tmpDestinations = __converters.fromStringToList(_tmp_2);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        final String _tmpBundleCategory;
        if (_cursor.isNull(_cursorIndexOfBundleCategory)) {
          _tmpBundleCategory = null;
        } else {
          _tmpBundleCategory = _cursor.getString(_cursorIndexOfBundleCategory);
        }
        final boolean _tmpIsAutoRenew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAutoRenew);
        _tmpIsAutoRenew = _tmp_3 != 0;
        final Integer _tmpValidityDays;
        if (_cursor.isNull(_cursorIndexOfValidityDays)) {
          _tmpValidityDays = null;
        } else {
          _tmpValidityDays = _cursor.getInt(_cursorIndexOfValidityDays);
        }
        final Integer _tmpTotalMinutes;
        if (_cursor.isNull(_cursorIndexOfTotalMinutes)) {
          _tmpTotalMinutes = null;
        } else {
          _tmpTotalMinutes = _cursor.getInt(_cursorIndexOfTotalMinutes);
        }
        _item = new SubscribedBundles(_tmpTestID,_tmpId,_tmpName,_tmpPrice,_tmpExpiry,_tmpDetails,_tmpAllowances,_tmpDestinations,_tmpCountryName,_tmpFlag,_tmpBundleCategory,_tmpIsAutoRenew,_tmpValidityDays,_tmpTotalMinutes);
        final boolean _tmpEmailSubscriptionEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEmailSubscriptionEnabled);
        _tmpEmailSubscriptionEnabled = _tmp_4 != 0;
        _item.setEmailSubscriptionEnabled(_tmpEmailSubscriptionEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
