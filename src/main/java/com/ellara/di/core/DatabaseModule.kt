/*
 * Supplies the Room database and exposes each of its DAOs as a singleton binding for the core
 * graph. Every DAO provider depends on the single EllaraDatabase binding, so within a component
 * all DAOs come from the same database object. Because the database binding is a singleton, the
 * fallback builder runs at most once per component.
 */
package com.ellara.di.core

import android.content.Context

import androidx.room.Room

import com.ellara.data.local.AppConfigDataSource
import com.ellara.data.local.BottomMenuItemDataSource
import com.ellara.data.local.CallLogsDao
import com.ellara.data.local.CallLogsEntityDao
import com.ellara.data.local.ChatDataSource
import com.ellara.data.local.CountryDataSource
import com.ellara.data.local.DestinationDataSource
import com.ellara.data.local.MenuItemDataSource
import com.ellara.data.local.PinCountDataSource
import com.ellara.data.local.RawDataSource
import com.ellara.data.local.RecentDataSource
import com.ellara.data.local.ReferralHistoryDataSource
import com.ellara.data.local.RosterDataSource
import com.ellara.data.local.SmsSettingsSource
import com.ellara.data.local.SubBundlesDataSource
import com.ellara.data.local.EllaraDatabase
import com.ellara.data.local.TopUpDataSource

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * Reuses the instance from EllaraDatabase.getDb(). If that call throws for any reason, a
     * database is built here instead.
     */
    @Provides
    @Singleton
    fun provideDatabase(context: Context): EllaraDatabase {
        // Every Exception thrown by getDb() leads to the fallback below, not only a missing
        // instance.
        return try {EllaraDatabase.getDb()}
        catch (e:Exception){
            // With destructive migration, a schema version change that has no migration drops and
            // recreates the tables, so stored data is lost. Main-thread queries are allowed, so
            // DAO calls made on the UI thread do not throw.
            Room.databaseBuilder(context, EllaraDatabase::class.java, "ellara_db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries().build()
        }
    }

    /**
     * Each provider below returns the matching DAO accessor of the shared database, and the
     * singleton scope caches that object for the life of the component.
     */
    @Provides
    @Singleton
    fun provideCountryDao(app: EllaraDatabase): CountryDataSource {
        return app.countryDao()
    }

    @Provides
    @Singleton
    fun provideMenuDao(app: EllaraDatabase): MenuItemDataSource {
        return app.menuDao()
    }

    @Provides
    @Singleton
    fun provideBottomMenuDao(app: EllaraDatabase): BottomMenuItemDataSource {
        return app.bottomMenuDao()
    }

    @Provides
    @Singleton
    fun providePinDataSource(app: EllaraDatabase): PinCountDataSource {
        return app.pinDao()
    }

    @Provides
    @Singleton
    fun provideDestinationSource(app: EllaraDatabase): DestinationDataSource {
        return app.destinationDao()
    }

    @Provides
    @Singleton
    fun provideRawSource(app: EllaraDatabase): RawDataSource {
        return app.rawDao()
    }

    @Provides
    @Singleton
    fun provideReferralsDao(app: EllaraDatabase): ReferralHistoryDataSource {
        return app.referralsDao()
    }

    @Provides
    @Singleton
    fun provideSubBundlesDao(app: EllaraDatabase): SubBundlesDataSource {
        return app.subBundlesDao()
    }

    @Provides
    @Singleton
    fun provideConfigDao(app: EllaraDatabase): AppConfigDataSource {
        return app.appConfigDao()
    }

    @Provides
    @Singleton
    fun provideTopUpDao(app: EllaraDatabase): TopUpDataSource {
        return app.topUpDao()
    }

    @Provides
    @Singleton
    fun provideRecentDao(app: EllaraDatabase): RecentDataSource {
        // The recantsDao accessor supplies RecentDataSource.
        return app.recantsDao()
    }

    @Provides
    @Singleton
    fun provideChatDao(app: EllaraDatabase): ChatDataSource {
        return app.chatDao()
    }

    @Provides
    @Singleton
    fun provideRosterDao(app: EllaraDatabase): RosterDataSource {
        return app.rosterDao()
    }

    @Provides
    @Singleton
    fun provideSmsSettingsDao(app: EllaraDatabase): SmsSettingsSource {
        return app.smsSettingsDao()
    }

    /**
     * The two call-log types come from separate database accessors and are bound independently of
     * each other.
     */
    @Provides
    @Singleton
    fun provideCallLogsEntityDao(db: EllaraDatabase): CallLogsEntityDao {
        return db.callLogsEntityDao()
    }
    @Provides
    @Singleton
    fun provideCallLogsDao(db: EllaraDatabase): CallLogsDao {
        return db.callLogsDao()
    }
}
