/*
 * Provides the networking stack and shared app services for the core graph. One singleton
 * OkHttpClient, assembled from the Interceptors contributed with @IntoSet, is shared by three
 * Retrofit instances told apart by qualifiers. The legacy instance uses the base URL given to the
 * component builder, and the other two use hosts returned by BuildUtils.host. A single Gson with a
 * fixed date pattern backs both the Retrofit converter and JsonSerializer. The module also pulls
 * in CoreAbstract's interface bindings.
 */
package com.ellara.di.core

import android.content.Context

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ellara.data.local.BottomMenuItemDataSource
import com.ellara.data.local.MenuItemDataSource
import com.ellara.data.prefs.SharedPrefStore
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.media.BottomMenuLoader
import com.ellara.media.HomeMenuLoader
import com.ellara.media.reader.AssetReader
import com.ellara.media.reader.FileReader
import com.ellara.utils.BuildUtils
import com.ellara.utils.DeviceUtils
import com.ellara.utils.EmailSender
import com.ellara.utils.JsonSerializer
import com.ellara.utils.UpdateChecker
import com.ellara.webservices.UpgradeService
import com.ellara.webservices.interceptors.ConnectivityInterceptor
import com.ellara.webservices.interceptors.HeadersInterceptor

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [CoreAbstract::class])
class CoreModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(interceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient {

        val okHttpClientBuilder = OkHttpClient.Builder()

        // Debug builds only. Logging is added before the injected interceptors, and OkHttp runs
        // application interceptors in the order they were added, so the log shows each request
        // before those interceptors handle it.
        if (BuildUtils.isDebugBuild()) {
            okHttpClientBuilder.networkInterceptors().add(StethoInterceptor())

            val logging = HttpLoggingInterceptor()
            // BODY logs request and response lines, headers and full bodies.
            logging.level = HttpLoggingInterceptor.Level.BODY
            okHttpClientBuilder.addInterceptor(logging)
        }

        // Both timeouts are 60 seconds, taken from the properties at the bottom of this class.
        okHttpClientBuilder
                .connectTimeout(CONNECTION_TIMEOUT_SECS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECS, TimeUnit.SECONDS)

        for (interceptor in interceptors) {
            okHttpClientBuilder.addInterceptor(interceptor)
        }

        return okHttpClientBuilder.build()
    }

    @Provides
    @Singleton
    fun provideConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    @Singleton
    @Provides
    @Named("legacy")
    fun provideRetrofit(
        baseUrl: String,
        client: OkHttpClient,
        converterFactory: GsonConverterFactory
    ): Retrofit {
        // Legacy API client; its base URL is the String bound in CoreComponent's builder.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
    }

    @Singleton
    @Provides
    @Named("newServer")
    fun provideRetrofiting(
        client: OkHttpClient,
        converterFactory: GsonConverterFactory
    ): Retrofit {
        // This host comes from BuildUtils.host with a fixed argument, not from the builder's base
        // URL.
        return Retrofit.Builder()
            .baseUrl(BuildUtils.host("https://newserver.example"))
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
    }

    @Singleton
    @Provides
    @Named("pre_auth")
    fun provideRetrofitLab1(
        client: OkHttpClient,
        converterFactory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BuildUtils.host("https://preauth.example"))
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
    }

    @Provides
    @Singleton
    fun provideEmailSender(
        context: Context,
        ellaraPrefs: EllaraPrefs,
        deviceUtils: DeviceUtils
    ): EmailSender {
        // Built explicitly here and cached as a singleton.
        return EmailSender(context, ellaraPrefs, deviceUtils)
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // The Z is quoted, so it is matched as literal text and not parsed as a zone offset; the
        // pattern applies no time zone conversion of its own.
        return GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
    }

    @Provides
    @Singleton
    fun provideSerializer(gson: Gson) = JsonSerializer(gson)

    /**
     * Unscoped, but the singleton OkHttpClient requests the set only once per component, so in
     * practice one instance ends up in the client.
     */
    @Provides
    @IntoSet
    fun provideConnectivityInterceptor(context: Context): Interceptor {
        return ConnectivityInterceptor(context)
    }

    @Provides
    @IntoSet
    fun provideHeadersInterceptor(utils: DeviceUtils, prefs: EllaraPrefs): Interceptor {
        return HeadersInterceptor(utils, prefs)

    }

    /**
     * Asset-backed FileReader under the asset_file qualifier.
     */
    @Singleton
    @Provides
    @Named("asset_file")
    fun provideAssetReader(ctx: Context): FileReader {
        return AssetReader(ctx)
    }

    /**
     * Takes SharedPrefStore by its concrete type rather than PrefStore. The binding is unscoped,
     * so each injection gets a new loader.
     */
    @Provides
    fun provideHomeMenuLoader(menuItemDataSource: MenuItemDataSource, prefStore: SharedPrefStore): HomeMenuLoader {
        return HomeMenuLoader(menuItemDataSource, prefStore)
    }

    @Provides
    fun provideBottomMenuLoader(bottomMenuItemDataSource: BottomMenuItemDataSource): BottomMenuLoader {
        return BottomMenuLoader(bottomMenuItemDataSource)
    }

    @Provides
    @Singleton
    fun provideUpdateChecker(ctx: Context, upgradeService: UpgradeService) = UpdateChecker(ctx, upgradeService)

    /**
     * Instance properties, not constants; provideOkHttpClient reads them when the client is built.
     */
    val READ_TIMEOUT_SECS: Long = 60
    val CONNECTION_TIMEOUT_SECS: Long = 60
}
