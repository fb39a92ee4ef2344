/*
 * Defines the app's single Room database at schema version 4, with one DAO accessor per data area.
 * Callers reach it through getDb, which builds the instance on first use under a lock and returns
 * that same object on later calls. Three chained migrations bring a file at version 1, 2 or 3 up
 * to 4 one step at a time. clearDb calls getDb for each DAO in turn to wipe the stored data.
 */
package com.ellara.data.local

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.ellara.App
import com.ellara.data.entities.*
import com.ellara.webservices.payloads.TopupOption
import com.ellara.webservices.responses.AppConfig
import com.ellara.webservices.responses.ReferralHistory
import com.ellara.webservices.responses.SubscribedBundles

/**
 * Room checks these entities' tables when the database opens. Changing any entity's columns means
 * raising version and adding a matching Migration, or opening an existing file fails.
 */
@Database(
    entities = [
        SmsSetting::class,
        TopupOption::class,
        ReferralHistory::class,
        SubscribedBundles::class,
        RecentCall::class,
        CallLogsEntity::class,
        CallLogs::class,
        Country::class,
        RawEntity::class,
        RosterItem::class,
        Chat::class,
        HomeMenuItems::class,
        BottomMenuItems::class,
        Destination::class,
        PinCount::class,
        AppConfig::class
    ],
    version = 4
)
@TypeConverters(Converters::class)
abstract class EllaraDatabase : RoomDatabase() {
    /**
     * Room generates the body of each accessor. The method names differ from the interface names
     * they return, such as recantsDao for RecentDataSource.
     */
    abstract fun smsSettingsDao(): SmsSettingsSource
    abstract fun topUpDao(): TopUpDataSource
    abstract fun referralsDao(): ReferralHistoryDataSource
    abstract fun subBundlesDao(): SubBundlesDataSource
    abstract fun recantsDao(): RecentDataSource
    abstract fun callLogsDao(): CallLogsDao
    abstract fun callLogsEntityDao(): CallLogsEntityDao
    abstract fun countryDao(): CountryDataSource
    abstract fun rawDao(): RawDataSource
    abstract fun rosterDao(): RosterDataSource
    abstract fun chatDao(): ChatDataSource
    abstract fun menuDao(): MenuItemDataSource
    abstract fun destinationDao(): DestinationDataSource
    abstract fun pinDao(): PinCountDataSource
    abstract fun bottomMenuDao(): BottomMenuItemDataSource
    abstract fun appConfigDao(): AppConfigDataSource

    companion object {
        /**
         * Holds the built instance. It is null until the first getDb call and is only assigned
         * inside the synchronized getDb.
         */
        private var ELLARA_DB: EllaraDatabase? = null


        /**
         * Version 2 adds stunServers to user_account and creates the two call-log tables. These
         * column lists must match the CallLogsEntity and CallLogs entities, or Room's schema check
         * rejects the migrated file.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user_account ADD stunServers TEXT")
                database.execSQL("CREATE TABLE IF NOT EXISTS `CallLogsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `callDurationSeconds` INTEGER,`mos` REAL, `callId` TEXT, `callSuccess` INTEGER, `registration` INTEGER, `networkType` TEXT, `publicIP` TEXT, `stackTrace` TEXT, `hangUpReason` TEXT)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `CallLogs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `rawCallLogsEntityId` INTEGER NOT NULL default 0, `dateTime` TEXT, `key` TEXT, `value` TEXT)")

            }
        }

        /**
         * Version 3 drops user_account, which also discards the column added in version 2, then
         * adds columns to recents and sub_bundles. SQLite only accepts an added NOT NULL column
         * when it has a non-null DEFAULT, hence the defaults on photoUri, isOutGoing and
         * isAutoRenew.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE user_account")
                database.execSQL("ALTER TABLE recents ADD `photoUri` TEXT DEFAULT '' NOT NULL")
                database.execSQL("ALTER TABLE recents ADD `isOutGoing` INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE sub_bundles ADD `bundleCategory` TEXT")
                database.execSQL("ALTER TABLE sub_bundles ADD `countryName` TEXT")
                database.execSQL("ALTER TABLE sub_bundles ADD `flag` TEXT")
                database.execSQL("ALTER TABLE sub_bundles ADD `isAutoRenew` INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE sub_bundles ADD `validityDays` INTEGER")
                database.execSQL("ALTER TABLE sub_bundles ADD `totalMinutes` INTEGER")
               }
        }

        /**
         * Version 4 adds is_selected with a default, so existing country rows get a value under
         * NOT NULL.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE countries ADD `is_selected` TEXT DEFAULT '' NOT NULL")
            }
        }


        /**
         * Synchronized so two threads calling at once cannot both see null and build two
         * instances. With no destructive fallback, a file with no migration path to version 4
         * makes Room throw when it opens. allowMainThreadQueries lets the non-suspend DAO methods
         * run on the main thread.
         */
        @Synchronized
        fun getDb(): EllaraDatabase {
            return if (ELLARA_DB != null) {
                ELLARA_DB!!
            } else {
                ELLARA_DB =
                    Room.databaseBuilder(
                        App.app,
                        EllaraDatabase::class.java,
                        "ellara_db"
                    )
                        .addMigrations(MIGRATION_1_2)
                        .addMigrations(MIGRATION_2_3)
                        .addMigrations(MIGRATION_3_4)
                        .allowMainThreadQueries()
                        .build()
                ELLARA_DB!!
            }

        }


        // Empties every table except the countries list
        suspend fun clearDb() {
            // The deletes run one after another with no enclosing transaction. If one throws, the
            // tables after it keep their rows.
            getDb().appConfigDao().delete()
            getDb().bottomMenuDao().delete()
            getDb().callLogsDao().deleteAllCallLogs()
            getDb().callLogsEntityDao().deleteAllCallLogs()
            getDb().chatDao().deleteAll()
            getDb().destinationDao().delete()
            getDb().menuDao().delete()
            getDb().pinDao().delete()
            getDb().rawDao().delete()
            getDb().recantsDao().delete()
            getDb().referralsDao().delete()
            getDb().rosterDao().deleteAll()
            getDb().smsSettingsDao().delete()
            getDb().subBundlesDao().delete()
            getDb().topUpDao().delete()
        }

    }

}
