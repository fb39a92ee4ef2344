package com.ellara.contactsdb;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDetailDao_Impl implements ContactDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactDetail> __insertionAdapterOfContactDetail;

  private final EntityDeletionOrUpdateAdapter<ContactDetail> __deletionAdapterOfContactDetail;

  private final EntityDeletionOrUpdateAdapter<ContactDetail> __updateAdapterOfContactDetail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSpecificNumbers;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsEllaRa;

  public ContactDetailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactDetail = new EntityInsertionAdapter<ContactDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `ContactDetail` (`fk_ContactID`,`ph_number`,`isThMember`,`Regioncode`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContactDetail entity) {
        statement.bindLong(1, entity.getColumnIdOfContact());
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPhoneNumber());
        }
        final int _tmp = entity.isEllaRaNumber() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getRegionCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRegionCode());
        }
        statement.bindLong(5, entity.getId());
      }
    };
    this.__deletionAdapterOfContactDetail = new EntityDeletionOrUpdateAdapter<ContactDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ContactDetail` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContactDetail entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfContactDetail = new EntityDeletionOrUpdateAdapter<ContactDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ContactDetail` SET `fk_ContactID` = ?,`ph_number` = ?,`isThMember` = ?,`Regioncode` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContactDetail entity) {
        statement.bindLong(1, entity.getColumnIdOfContact());
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPhoneNumber());
        }
        final int _tmp = entity.isEllaRaNumber() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getRegionCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRegionCode());
        }
        statement.bindLong(5, entity.getId());
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ContactDetail WHERE fk_ContactID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSpecificNumbers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ContactDetail WHERE ph_number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ContactDetail";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsEllaRa = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ContactDetail SET isThMember = ? WHERE ph_number LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insertContactDetail(final ContactDetail... contactDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactDetail.insert(contactDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContactDetail(final ContactDetail contactDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContactDetail.handle(contactDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateContactDetail(final ContactDetail contactDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContactDetail.handle(contactDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUserId(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  public void deleteSpecificNumbers(final String ph_number) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpecificNumbers.acquire();
    int _argIndex = 1;
    if (ph_number == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ph_number);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSpecificNumbers.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateIsEllaRa(final boolean isEllaRa, final String phoneNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsEllaRa.acquire();
    int _argIndex = 1;
    final int _tmp = isEllaRa ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (phoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phoneNumber);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateIsEllaRa.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ContactDetail>> getContactsDetail() {
    final String _sql = "SELECT * FROM ContactDetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ContactDetail"}, false, new Callable<List<ContactDetail>>() {
      @Override
      @Nullable
      public List<ContactDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfColumnIdOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_ContactID");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ph_number");
          final int _cursorIndexOfIsEllaRaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isThMember");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Regioncode");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ContactDetail> _result = new ArrayList<ContactDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactDetail _item;
            final long _tmpColumnIdOfContact;
            _tmpColumnIdOfContact = _cursor.getLong(_cursorIndexOfColumnIdOfContact);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final boolean _tmpIsEllaRaNumber;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEllaRaNumber);
            _tmpIsEllaRaNumber = _tmp != 0;
            final String _tmpRegionCode;
            if (_cursor.isNull(_cursorIndexOfRegionCode)) {
              _tmpRegionCode = null;
            } else {
              _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new ContactDetail(_tmpColumnIdOfContact,_tmpPhoneNumber,_tmpIsEllaRaNumber,_tmpRegionCode,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long getColumnId(final String... phoneNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT fk_ContactID FROM ContactDetail WHERE ph_number IN (");
    final int _inputSize = phoneNumber.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : phoneNumber) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getContactList() {
    final String _sql = "SELECT ph_number FROM ContactDetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getContactsDuplication(final String regionCode) {
    final String _sql = "SELECT COUNT(*) FROM ContactDetail WHERE ph_number LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (regionCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, regionCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getContactsDetailTotal() {
    final String _sql = "SELECT COUNT(*) FROM ContactDetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getphoneNumbersOnId(final int id) {
    final String _sql = "SELECT ph_number FROM ContactDetail WHERE fk_ContactID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactDetail> getAllSubContactDetail(final int id) {
    final String _sql = "SELECT * FROM contactdetail WHERE fk_ContactID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfColumnIdOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_ContactID");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ph_number");
      final int _cursorIndexOfIsEllaRaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isThMember");
      final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Regioncode");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<ContactDetail> _result = new ArrayList<ContactDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactDetail _item;
        final long _tmpColumnIdOfContact;
        _tmpColumnIdOfContact = _cursor.getLong(_cursorIndexOfColumnIdOfContact);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final boolean _tmpIsEllaRaNumber;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEllaRaNumber);
        _tmpIsEllaRaNumber = _tmp != 0;
        final String _tmpRegionCode;
        if (_cursor.isNull(_cursorIndexOfRegionCode)) {
          _tmpRegionCode = null;
        } else {
          _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new ContactDetail(_tmpColumnIdOfContact,_tmpPhoneNumber,_tmpIsEllaRaNumber,_tmpRegionCode,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean exists(final int id) {
    final String _sql = "SELECT EXISTS(SELECT * FROM contactdetail WHERE fk_ContactID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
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
