package com.ellara.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class EllaraDatabase_Impl extends EllaraDatabase {
  private volatile SmsSettingsSource _smsSettingsSource;

  private volatile TopUpDataSource _topUpDataSource;

  private volatile ReferralHistoryDataSource _referralHistoryDataSource;

  private volatile SubBundlesDataSource _subBundlesDataSource;

  private volatile RecentDataSource _recentDataSource;

  private volatile CallLogsDao _callLogsDao;

  private volatile CallLogsEntityDao _callLogsEntityDao;

  private volatile CountryDataSource _countryDataSource;

  private volatile RawDataSource _rawDataSource;

  private volatile RosterDataSource _rosterDataSource;

  private volatile ChatDataSource _chatDataSource;

  private volatile MenuItemDataSource _menuItemDataSource;

  private volatile DestinationDataSource _destinationDataSource;

  private volatile PinCountDataSource _pinCountDataSource;

  private volatile BottomMenuItemDataSource _bottomMenuItemDataSource;

  private volatile AppConfigDataSource _appConfigDataSource;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `sms_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `via_im` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `top_up_options` (`title` TEXT NOT NULL, `link` TEXT, `colour` TEXT, PRIMARY KEY(`title`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `referrals` (`amount` TEXT, `date` TEXT, `msisdn` TEXT NOT NULL, `displayName` TEXT, PRIMARY KEY(`msisdn`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sub_bundles` (`testID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `price` TEXT, `expiry` TEXT, `details` TEXT, `allowances` TEXT, `destinations` TEXT, `countryName` TEXT, `flag` TEXT, `bundleCategory` TEXT, `isAutoRenew` INTEGER NOT NULL DEFAULT 0, `validityDays` INTEGER, `totalMinutes` INTEGER, `emailSubscriptionEnabled` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_calls` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callId` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `msisdn` TEXT, `cachedName` TEXT, `duration` TEXT, `count` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `photoUri` TEXT NOT NULL DEFAULT '', `isOutGoing` INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallLogsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `callId` TEXT, `callSuccess` INTEGER, `callDurationSeconds` INTEGER, `networkType` TEXT, `mos` REAL, `registration` INTEGER, `publicIP` TEXT, `hangUpReason` TEXT, `stackTrace` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `raw_call_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `callID` INTEGER NOT NULL, `dateTime` TEXT, `key` TEXT, `call_id` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`id` INTEGER NOT NULL, `country_name` TEXT NOT NULL, `code` TEXT NOT NULL, `dialing_code` TEXT NOT NULL, `is_selected` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `raw_locations` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `roster` (`callee` TEXT NOT NULL, `alias` TEXT, `presence` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`callee`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Chats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipient` TEXT NOT NULL, `packet_id` TEXT, `message` TEXT, `alias` TEXT, `messageType` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `dateString` TEXT NOT NULL, `displayed` INTEGER NOT NULL, `sender` TEXT, `received` INTEGER NOT NULL, `succesful` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HomeMenuItems` (`service_name` TEXT NOT NULL, `content` TEXT NOT NULL, `title` TEXT NOT NULL, `sortOrder` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BottomMenuItems` (`service` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`service`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Destination` (`id` INTEGER NOT NULL, `country_name` TEXT, `flagImageUrl` TEXT, `hasBundles` INTEGER NOT NULL, `hasOffers` INTEGER NOT NULL, `destination` TEXT, `showOffPeak` INTEGER NOT NULL, `rates` TEXT, `rate` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PinCounts` (`msisdn` TEXT NOT NULL, `count` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`msisdn`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_config` (`id` INTEGER NOT NULL, `isIPV6MsgDisplay` INTEGER NOT NULL, `isSIPCallLockedIPV6` INTEGER NOT NULL, `localAccessNumbers` TEXT, `app2appCallServerDetails` TEXT, `paidCallSettings` TEXT, `defaultShortcuts` TEXT, `exclusionShortcuts` TEXT, `bundleSmsNumber` TEXT, `referralMessage1` TEXT, `referralMessage2` TEXT, `refreshconfig` TEXT, `airtimeconfig` TEXT, `selectedNumber` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f014913bb2c13ca0d07d79d7d60d4f0')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `sms_settings`");
        db.execSQL("DROP TABLE IF EXISTS `top_up_options`");
        db.execSQL("DROP TABLE IF EXISTS `referrals`");
        db.execSQL("DROP TABLE IF EXISTS `sub_bundles`");
        db.execSQL("DROP TABLE IF EXISTS `recent_calls`");
        db.execSQL("DROP TABLE IF EXISTS `CallLogsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `raw_call_logs`");
        db.execSQL("DROP TABLE IF EXISTS `countries`");
        db.execSQL("DROP TABLE IF EXISTS `raw_locations`");
        db.execSQL("DROP TABLE IF EXISTS `roster`");
        db.execSQL("DROP TABLE IF EXISTS `Chats`");
        db.execSQL("DROP TABLE IF EXISTS `HomeMenuItems`");
        db.execSQL("DROP TABLE IF EXISTS `BottomMenuItems`");
        db.execSQL("DROP TABLE IF EXISTS `Destination`");
        db.execSQL("DROP TABLE IF EXISTS `PinCounts`");
        db.execSQL("DROP TABLE IF EXISTS `app_config`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSmsSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsSmsSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmsSettings.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmsSettings.put("via_im", new TableInfo.Column("via_im", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmsSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmsSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmsSettings = new TableInfo("sms_settings", _columnsSmsSettings, _foreignKeysSmsSettings, _indicesSmsSettings);
        final TableInfo _existingSmsSettings = TableInfo.read(db, "sms_settings");
        if (!_infoSmsSettings.equals(_existingSmsSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "sms_settings(com.ellara.data.entities.SmsSetting).\n"
                  + " Expected:\n" + _infoSmsSettings + "\n"
                  + " Found:\n" + _existingSmsSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsTopUpOptions = new HashMap<String, TableInfo.Column>(3);
        _columnsTopUpOptions.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopUpOptions.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopUpOptions.put("colour", new TableInfo.Column("colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopUpOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopUpOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopUpOptions = new TableInfo("top_up_options", _columnsTopUpOptions, _foreignKeysTopUpOptions, _indicesTopUpOptions);
        final TableInfo _existingTopUpOptions = TableInfo.read(db, "top_up_options");
        if (!_infoTopUpOptions.equals(_existingTopUpOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "top_up_options(com.ellara.webservices.payloads.TopupOption).\n"
                  + " Expected:\n" + _infoTopUpOptions + "\n"
                  + " Found:\n" + _existingTopUpOptions);
        }
        final HashMap<String, TableInfo.Column> _columnsReferrals = new HashMap<String, TableInfo.Column>(4);
        _columnsReferrals.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReferrals.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReferrals.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReferrals.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReferrals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReferrals = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReferrals = new TableInfo("referrals", _columnsReferrals, _foreignKeysReferrals, _indicesReferrals);
        final TableInfo _existingReferrals = TableInfo.read(db, "referrals");
        if (!_infoReferrals.equals(_existingReferrals)) {
          return new RoomOpenHelper.ValidationResult(false, "referrals(com.ellara.webservices.responses.ReferralHistory).\n"
                  + " Expected:\n" + _infoReferrals + "\n"
                  + " Found:\n" + _existingReferrals);
        }
        final HashMap<String, TableInfo.Column> _columnsSubBundles = new HashMap<String, TableInfo.Column>(15);
        _columnsSubBundles.put("testID", new TableInfo.Column("testID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("expiry", new TableInfo.Column("expiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("allowances", new TableInfo.Column("allowances", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("destinations", new TableInfo.Column("destinations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("bundleCategory", new TableInfo.Column("bundleCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("isAutoRenew", new TableInfo.Column("isAutoRenew", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("validityDays", new TableInfo.Column("validityDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("totalMinutes", new TableInfo.Column("totalMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBundles.put("emailSubscriptionEnabled", new TableInfo.Column("emailSubscriptionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubBundles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubBundles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubBundles = new TableInfo("sub_bundles", _columnsSubBundles, _foreignKeysSubBundles, _indicesSubBundles);
        final TableInfo _existingSubBundles = TableInfo.read(db, "sub_bundles");
        if (!_infoSubBundles.equals(_existingSubBundles)) {
          return new RoomOpenHelper.ValidationResult(false, "sub_bundles(com.ellara.webservices.responses.SubscribedBundles).\n"
                  + " Expected:\n" + _infoSubBundles + "\n"
                  + " Found:\n" + _existingSubBundles);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentCalls = new HashMap<String, TableInfo.Column>(11);
        _columnsRecentCalls.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentCalls.put("callId", new TableInfo.Column("callId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentCalls.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentCalls.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentCalls.put("msisdn", new TableInfo.Column("msisdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentCalls.put("cachedName", new TableInfo.Column("cachedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentCalls.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentCalls.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentCalls.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentCalls.put("photoUri", new TableInfo.Column("photoUri", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentCalls.put("isOutGoing", new TableInfo.Column("isOutGoing", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentCalls = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentCalls = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentCalls = new TableInfo("recent_calls", _columnsRecentCalls, _foreignKeysRecentCalls, _indicesRecentCalls);
        final TableInfo _existingRecentCalls = TableInfo.read(db, "recent_calls");
        if (!_infoRecentCalls.equals(_existingRecentCalls)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_calls(com.ellara.data.entities.RecentCall).\n"
                  + " Expected:\n" + _infoRecentCalls + "\n"
                  + " Found:\n" + _existingRecentCalls);
        }
        final HashMap<String, TableInfo.Column> _columnsCallLogsEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsCallLogsEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogsEntity.put("callId", new TableInfo.Column("callId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogsEntity.put("callSuccess", new TableInfo.Column("callSuccess", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogsEntity.put("callDurationSeconds", new TableInfo.Column("callDurationSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogsEntity.put("networkType", new TableInfo.Column("networkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogsEntity.put("mos", new TableInfo.Column("mos", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogsEntity.put("registration", new TableInfo.Column("registration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogsEntity.put("publicIP", new TableInfo.Column("publicIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogsEntity.put("hangUpReason", new TableInfo.Column("hangUpReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogsEntity.put("stackTrace", new TableInfo.Column("stackTrace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallLogsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallLogsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallLogsEntity = new TableInfo("CallLogsEntity", _columnsCallLogsEntity, _foreignKeysCallLogsEntity, _indicesCallLogsEntity);
        final TableInfo _existingCallLogsEntity = TableInfo.read(db, "CallLogsEntity");
        if (!_infoCallLogsEntity.equals(_existingCallLogsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CallLogsEntity(com.ellara.data.entities.CallLogsEntity).\n"
                  + " Expected:\n" + _infoCallLogsEntity + "\n"
                  + " Found:\n" + _existingCallLogsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRawCallLogs = new HashMap<String, TableInfo.Column>(5);
        _columnsRawCallLogs.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawCallLogs.put("callID", new TableInfo.Column("callID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawCallLogs.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawCallLogs.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawCallLogs.put("call_id", new TableInfo.Column("call_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRawCallLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRawCallLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRawCallLogs = new TableInfo("raw_call_logs", _columnsRawCallLogs, _foreignKeysRawCallLogs, _indicesRawCallLogs);
        final TableInfo _existingRawCallLogs = TableInfo.read(db, "raw_call_logs");
        if (!_infoRawCallLogs.equals(_existingRawCallLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "raw_call_logs(com.ellara.data.entities.CallLogs).\n"
                  + " Expected:\n" + _infoRawCallLogs + "\n"
                  + " Found:\n" + _existingRawCallLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<String, TableInfo.Column>(5);
        _columnsCountries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("country_name", new TableInfo.Column("country_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("dialing_code", new TableInfo.Column("dialing_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("is_selected", new TableInfo.Column("is_selected", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountries = new TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
        final TableInfo _existingCountries = TableInfo.read(db, "countries");
        if (!_infoCountries.equals(_existingCountries)) {
          return new RoomOpenHelper.ValidationResult(false, "countries(com.ellara.data.entities.Country).\n"
                  + " Expected:\n" + _infoCountries + "\n"
                  + " Found:\n" + _existingCountries);
        }
        final HashMap<String, TableInfo.Column> _columnsRawLocations = new HashMap<String, TableInfo.Column>(3);
        _columnsRawLocations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawLocations.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawLocations.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRawLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRawLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRawLocations = new TableInfo("raw_locations", _columnsRawLocations, _foreignKeysRawLocations, _indicesRawLocations);
        final TableInfo _existingRawLocations = TableInfo.read(db, "raw_locations");
        if (!_infoRawLocations.equals(_existingRawLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "raw_locations(com.ellara.data.entities.RawEntity).\n"
                  + " Expected:\n" + _infoRawLocations + "\n"
                  + " Found:\n" + _existingRawLocations);
        }
        final HashMap<String, TableInfo.Column> _columnsRoster = new HashMap<String, TableInfo.Column>(4);
        _columnsRoster.put("callee", new TableInfo.Column("callee", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoster.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoster.put("presence", new TableInfo.Column("presence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoster.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoster = new TableInfo("roster", _columnsRoster, _foreignKeysRoster, _indicesRoster);
        final TableInfo _existingRoster = TableInfo.read(db, "roster");
        if (!_infoRoster.equals(_existingRoster)) {
          return new RoomOpenHelper.ValidationResult(false, "roster(com.ellara.data.entities.RosterItem).\n"
                  + " Expected:\n" + _infoRoster + "\n"
                  + " Found:\n" + _existingRoster);
        }
        final HashMap<String, TableInfo.Column> _columnsChats = new HashMap<String, TableInfo.Column>(14);
        _columnsChats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("recipient", new TableInfo.Column("recipient", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("packet_id", new TableInfo.Column("packet_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("dateString", new TableInfo.Column("dateString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("displayed", new TableInfo.Column("displayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("received", new TableInfo.Column("received", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("succesful", new TableInfo.Column("succesful", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChats = new TableInfo("Chats", _columnsChats, _foreignKeysChats, _indicesChats);
        final TableInfo _existingChats = TableInfo.read(db, "Chats");
        if (!_infoChats.equals(_existingChats)) {
          return new RoomOpenHelper.ValidationResult(false, "Chats(com.ellara.data.entities.Chat).\n"
                  + " Expected:\n" + _infoChats + "\n"
                  + " Found:\n" + _existingChats);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeMenuItems = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeMenuItems.put("service_name", new TableInfo.Column("service_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeMenuItems.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeMenuItems.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeMenuItems.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeMenuItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeMenuItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeMenuItems = new TableInfo("HomeMenuItems", _columnsHomeMenuItems, _foreignKeysHomeMenuItems, _indicesHomeMenuItems);
        final TableInfo _existingHomeMenuItems = TableInfo.read(db, "HomeMenuItems");
        if (!_infoHomeMenuItems.equals(_existingHomeMenuItems)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeMenuItems(com.ellara.data.entities.HomeMenuItems).\n"
                  + " Expected:\n" + _infoHomeMenuItems + "\n"
                  + " Found:\n" + _existingHomeMenuItems);
        }
        final HashMap<String, TableInfo.Column> _columnsBottomMenuItems = new HashMap<String, TableInfo.Column>(2);
        _columnsBottomMenuItems.put("service", new TableInfo.Column("service", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottomMenuItems.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBottomMenuItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBottomMenuItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBottomMenuItems = new TableInfo("BottomMenuItems", _columnsBottomMenuItems, _foreignKeysBottomMenuItems, _indicesBottomMenuItems);
        final TableInfo _existingBottomMenuItems = TableInfo.read(db, "BottomMenuItems");
        if (!_infoBottomMenuItems.equals(_existingBottomMenuItems)) {
          return new RoomOpenHelper.ValidationResult(false, "BottomMenuItems(com.ellara.data.entities.BottomMenuItems).\n"
                  + " Expected:\n" + _infoBottomMenuItems + "\n"
                  + " Found:\n" + _existingBottomMenuItems);
        }
        final HashMap<String, TableInfo.Column> _columnsDestination = new HashMap<String, TableInfo.Column>(9);
        _columnsDestination.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestination.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestination.put("flagImageUrl", new TableInfo.Column("flagImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestination.put("hasBundles", new TableInfo.Column("hasBundles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestination.put("hasOffers", new TableInfo.Column("hasOffers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestination.put("destination", new TableInfo.Column("destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestination.put("showOffPeak", new TableInfo.Column("showOffPeak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestination.put("rates", new TableInfo.Column("rates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestination.put("rate", new TableInfo.Column("rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDestination = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDestination = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDestination = new TableInfo("Destination", _columnsDestination, _foreignKeysDestination, _indicesDestination);
        final TableInfo _existingDestination = TableInfo.read(db, "Destination");
        if (!_infoDestination.equals(_existingDestination)) {
          return new RoomOpenHelper.ValidationResult(false, "Destination(com.ellara.data.entities.Destination).\n"
                  + " Expected:\n" + _infoDestination + "\n"
                  + " Found:\n" + _existingDestination);
        }
        final HashMap<String, TableInfo.Column> _columnsPinCounts = new HashMap<String, TableInfo.Column>(3);
        _columnsPinCounts.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinCounts.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinCounts.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPinCounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPinCounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPinCounts = new TableInfo("PinCounts", _columnsPinCounts, _foreignKeysPinCounts, _indicesPinCounts);
        final TableInfo _existingPinCounts = TableInfo.read(db, "PinCounts");
        if (!_infoPinCounts.equals(_existingPinCounts)) {
          return new RoomOpenHelper.ValidationResult(false, "PinCounts(com.ellara.data.entities.PinCount).\n"
                  + " Expected:\n" + _infoPinCounts + "\n"
                  + " Found:\n" + _existingPinCounts);
        }
        final HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<String, TableInfo.Column>(14);
        _columnsAppConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("isIPV6MsgDisplay", new TableInfo.Column("isIPV6MsgDisplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("isSIPCallLockedIPV6", new TableInfo.Column("isSIPCallLockedIPV6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("localAccessNumbers", new TableInfo.Column("localAccessNumbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("app2appCallServerDetails", new TableInfo.Column("app2appCallServerDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("paidCallSettings", new TableInfo.Column("paidCallSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("defaultShortcuts", new TableInfo.Column("defaultShortcuts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("exclusionShortcuts", new TableInfo.Column("exclusionShortcuts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("bundleSmsNumber", new TableInfo.Column("bundleSmsNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("referralMessage1", new TableInfo.Column("referralMessage1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("referralMessage2", new TableInfo.Column("referralMessage2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("refreshconfig", new TableInfo.Column("refreshconfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("airtimeconfig", new TableInfo.Column("airtimeconfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("selectedNumber", new TableInfo.Column("selectedNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfig = new TableInfo("app_config", _columnsAppConfig, _foreignKeysAppConfig, _indicesAppConfig);
        final TableInfo _existingAppConfig = TableInfo.read(db, "app_config");
        if (!_infoAppConfig.equals(_existingAppConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "app_config(com.ellara.webservices.responses.AppConfig).\n"
                  + " Expected:\n" + _infoAppConfig + "\n"
                  + " Found:\n" + _existingAppConfig);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7f014913bb2c13ca0d07d79d7d60d4f0", "38083875e549f9f2d07950d37de8130f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sms_settings","top_up_options","referrals","sub_bundles","recent_calls","CallLogsEntity","raw_call_logs","countries","raw_locations","roster","Chats","HomeMenuItems","BottomMenuItems","Destination","PinCounts","app_config");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sms_settings`");
      _db.execSQL("DELETE FROM `top_up_options`");
      _db.execSQL("DELETE FROM `referrals`");
      _db.execSQL("DELETE FROM `sub_bundles`");
      _db.execSQL("DELETE FROM `recent_calls`");
      _db.execSQL("DELETE FROM `CallLogsEntity`");
      _db.execSQL("DELETE FROM `raw_call_logs`");
      _db.execSQL("DELETE FROM `countries`");
      _db.execSQL("DELETE FROM `raw_locations`");
      _db.execSQL("DELETE FROM `roster`");
      _db.execSQL("DELETE FROM `Chats`");
      _db.execSQL("DELETE FROM `HomeMenuItems`");
      _db.execSQL("DELETE FROM `BottomMenuItems`");
      _db.execSQL("DELETE FROM `Destination`");
      _db.execSQL("DELETE FROM `PinCounts`");
      _db.execSQL("DELETE FROM `app_config`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SmsSettingsSource.class, SmsSettingsSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(TopUpDataSource.class, TopUpDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReferralHistoryDataSource.class, ReferralHistoryDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubBundlesDataSource.class, SubBundlesDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentDataSource.class, RecentDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallLogsDao.class, CallLogsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallLogsEntityDao.class, CallLogsEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDataSource.class, CountryDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(RawDataSource.class, RawDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(RosterDataSource.class, RosterDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDataSource.class, ChatDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenuItemDataSource.class, MenuItemDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DestinationDataSource.class, DestinationDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PinCountDataSource.class, PinCountDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(BottomMenuItemDataSource.class, BottomMenuItemDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppConfigDataSource.class, AppConfigDataSource_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SmsSettingsSource smsSettingsDao() {
    if (_smsSettingsSource != null) {
      return _smsSettingsSource;
    } else {
      synchronized(this) {
        if(_smsSettingsSource == null) {
          _smsSettingsSource = new SmsSettingsSource_Impl(this);
        }
        return _smsSettingsSource;
      }
    }
  }

  @Override
  public TopUpDataSource topUpDao() {
    if (_topUpDataSource != null) {
      return _topUpDataSource;
    } else {
      synchronized(this) {
        if(_topUpDataSource == null) {
          _topUpDataSource = new TopUpDataSource_Impl(this);
        }
        return _topUpDataSource;
      }
    }
  }

  @Override
  public ReferralHistoryDataSource referralsDao() {
    if (_referralHistoryDataSource != null) {
      return _referralHistoryDataSource;
    } else {
      synchronized(this) {
        if(_referralHistoryDataSource == null) {
          _referralHistoryDataSource = new ReferralHistoryDataSource_Impl(this);
        }
        return _referralHistoryDataSource;
      }
    }
  }

  @Override
  public SubBundlesDataSource subBundlesDao() {
    if (_subBundlesDataSource != null) {
      return _subBundlesDataSource;
    } else {
      synchronized(this) {
        if(_subBundlesDataSource == null) {
          _subBundlesDataSource = new SubBundlesDataSource_Impl(this);
        }
        return _subBundlesDataSource;
      }
    }
  }

  @Override
  public RecentDataSource recantsDao() {
    if (_recentDataSource != null) {
      return _recentDataSource;
    } else {
      synchronized(this) {
        if(_recentDataSource == null) {
          _recentDataSource = new RecentDataSource_Impl(this);
        }
        return _recentDataSource;
      }
    }
  }

  @Override
  public CallLogsDao callLogsDao() {
    if (_callLogsDao != null) {
      return _callLogsDao;
    } else {
      synchronized(this) {
        if(_callLogsDao == null) {
          _callLogsDao = new CallLogsDao_Impl(this);
        }
        return _callLogsDao;
      }
    }
  }

  @Override
  public CallLogsEntityDao callLogsEntityDao() {
    if (_callLogsEntityDao != null) {
      return _callLogsEntityDao;
    } else {
      synchronized(this) {
        if(_callLogsEntityDao == null) {
          _callLogsEntityDao = new CallLogsEntityDao_Impl(this);
        }
        return _callLogsEntityDao;
      }
    }
  }

  @Override
  public CountryDataSource countryDao() {
    if (_countryDataSource != null) {
      return _countryDataSource;
    } else {
      synchronized(this) {
        if(_countryDataSource == null) {
          _countryDataSource = new CountryDataSource_Impl(this);
        }
        return _countryDataSource;
      }
    }
  }

  @Override
  public RawDataSource rawDao() {
    if (_rawDataSource != null) {
      return _rawDataSource;
    } else {
      synchronized(this) {
        if(_rawDataSource == null) {
          _rawDataSource = new RawDataSource_Impl(this);
        }
        return _rawDataSource;
      }
    }
  }

  @Override
  public RosterDataSource rosterDao() {
    if (_rosterDataSource != null) {
      return _rosterDataSource;
    } else {
      synchronized(this) {
        if(_rosterDataSource == null) {
          _rosterDataSource = new RosterDataSource_Impl(this);
        }
        return _rosterDataSource;
      }
    }
  }

  @Override
  public ChatDataSource chatDao() {
    if (_chatDataSource != null) {
      return _chatDataSource;
    } else {
      synchronized(this) {
        if(_chatDataSource == null) {
          _chatDataSource = new ChatDataSource_Impl(this);
        }
        return _chatDataSource;
      }
    }
  }

  @Override
  public MenuItemDataSource menuDao() {
    if (_menuItemDataSource != null) {
      return _menuItemDataSource;
    } else {
      synchronized(this) {
        if(_menuItemDataSource == null) {
          _menuItemDataSource = new MenuItemDataSource_Impl(this);
        }
        return _menuItemDataSource;
      }
    }
  }

  @Override
  public DestinationDataSource destinationDao() {
    if (_destinationDataSource != null) {
      return _destinationDataSource;
    } else {
      synchronized(this) {
        if(_destinationDataSource == null) {
          _destinationDataSource = new DestinationDataSource_Impl(this);
        }
        return _destinationDataSource;
      }
    }
  }

  @Override
  public PinCountDataSource pinDao() {
    if (_pinCountDataSource != null) {
      return _pinCountDataSource;
    } else {
      synchronized(this) {
        if(_pinCountDataSource == null) {
          _pinCountDataSource = new PinCountDataSource_Impl(this);
        }
        return _pinCountDataSource;
      }
    }
  }

  @Override
  public BottomMenuItemDataSource bottomMenuDao() {
    if (_bottomMenuItemDataSource != null) {
      return _bottomMenuItemDataSource;
    } else {
      synchronized(this) {
        if(_bottomMenuItemDataSource == null) {
          _bottomMenuItemDataSource = new BottomMenuItemDataSource_Impl(this);
        }
        return _bottomMenuItemDataSource;
      }
    }
  }

  @Override
  public AppConfigDataSource appConfigDao() {
    if (_appConfigDataSource != null) {
      return _appConfigDataSource;
    } else {
      synchronized(this) {
        if(_appConfigDataSource == null) {
          _appConfigDataSource = new AppConfigDataSource_Impl(this);
        }
        return _appConfigDataSource;
      }
    }
  }
}
