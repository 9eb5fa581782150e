/*
 * Runs at app startup through androidx.startup and wires the data layer. It builds the shared
 * network config and API factory, an OkHttp client, Moshi and a Retrofit instance, and stores them
 * in AppUtils.sharedSettings. It then opens the database, starts Koin if needed, touches
 * AppPreferences, initializes MMKV and, for a signed-in user, queues a data sync. MMKV must be
 * initialized before UserSession.isLoggedIn reads it. Interceptors are collected into the
 * NetworkConfig lists first and copied into the client builder afterwards, so anything added to
 * those lists after create returns does not reach this client.
 */
package com.seldevex.datasource

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import retrofit2.Retrofit
import retrofit2.Converter
import retrofit2.CallAdapter
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.seldevex.datasource.adapter.PoiJsonAdapterAdapter
import com.seldevex.datasource.adapter.RoadBookConverAdapter
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.work.SyncDataWorker
import app.playservices.AppUtils
import app.playservices.SharedSettings
import retrofit2.converter.moshi.MoshiConverterFactory
import app.network.SignInterceptor
import app.network.UnauthorizedLogoutInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.trip.net.BookmarkApiFactory
import network.NetworkConfig
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import util.AppPaths as PathUtils
import app.report.SyncDataSetDao
import java.io.File
import java.net.Proxy
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class DataSourceInitializer : Initializer<String> {

    override fun create(context: Context): String {
        val api = NetworkConfig()
        val tokenStore = BookmarkApiFactory()
        AppUtils.sharedSettings = SharedSettings().apply {
            networkConfig = api
            apiFactory = tokenStore
        }
        val sharedPrefsStore = UnauthorizedLogoutInterceptor()
        api.interceptors.add(sharedPrefsStore)
        val cipherService = SignInterceptor()
        // This is the same NetworkConfig object as api, so both interceptors land in one list: the
        // logout interceptor first, then the signing one.
        val httpClient = AppUtils.sharedSettings.networkConfig
        (httpClient as NetworkConfig).interceptors.add(cipherService)

        // Build the OkHttp client from the shared network config
        val settings = AppUtils.sharedSettings
        val config = settings.networkConfig as NetworkConfig
        val builder = OkHttpClient().newBuilder()
        builder.retryOnConnectionFailure(true)
        builder.connectTimeout(5L, TimeUnit.SECONDS)
        builder.readTimeout(20L, TimeUnit.SECONDS)
        builder.writeTimeout(20L, TimeUnit.SECONDS)
        builder.proxy(Proxy.NO_PROXY)
        // Sets a 50 MiB disk cache (52428800 = 50 × 1024 × 1024) under the app cache dir.
        builder.cache(Cache(File(PathUtils.cacheDir(), "http_cache"), 52428800L))
        // Keeps up to 10 idle connections, each for at most 20 minutes.
        val pool = ConnectionPool(10, 20L, TimeUnit.MINUTES)
        val dispatcher = Dispatcher()
        // Allows at most 10 concurrent calls to one host and 250 overall; further calls wait in
        // the dispatcher queue.
        dispatcher.maxRequestsPerHost = 10
        dispatcher.maxRequests = 250
        builder.connectionPool(pool)
        builder.dispatcher(dispatcher)

        val trustManager: X509TrustManager?
        val socketFactory: SSLSocketFactory
        try {
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted CAs.
            trustManagerFactory.init(null as KeyStore?)
            val managers = trustManagerFactory.trustManagers
            // Takes the first X509TrustManager. If there is none, this stays null and the !! below
            // throws.
            trustManager = managers.firstOrNull { it is X509TrustManager } as X509TrustManager?
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager?>(trustManager), null)
            socketFactory = sslContext.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            // Any of these setup failures becomes an AssertionError, which makes create fail at
            // startup.
            throw AssertionError(e)
        } catch (e: KeyManagementException) {
            throw AssertionError(e)
        } catch (e: KeyStoreException) {
            throw AssertionError(e)
        }
        builder.sslSocketFactory(socketFactory, trustManager!!)

        val commonInterceptor = config.commonInterceptor
        // commonInterceptor is registered at both levels: once per call as an application
        // interceptor, and again on each network request, including redirects and retries.
        builder.addNetworkInterceptor(commonInterceptor)
        builder.addInterceptor(commonInterceptor)
        if (config.interceptors.isNotEmpty()) {
            for (interceptor in config.interceptors) {
                // Application interceptors run in the order added: commonInterceptor, then the
                // logout and signing interceptors, with ThirdPartyBaseInterceptor innermost.
                builder.addInterceptor(interceptor)
            }
        }
        if (config.networkInterceptors.isNotEmpty()) {
            for (interceptor in config.networkInterceptors) {
                builder.addNetworkInterceptor(interceptor)
            }
        }
        builder.addInterceptor(ThirdPartyBaseInterceptor())
        val client = builder.build()

        // JSON adapters used by the API converter
        val registry = Moshi.Builder()
        registry.add(PoiJsonAdapterAdapter())
        registry.add(RoadBookConverAdapter())
        // Consulted after the custom adapters above and after Moshi's built-in ones, so it only
        // handles types that none of those cover.
        registry.addLast(KotlinJsonAdapterFactory())
        val mapper = registry.build()

        val converterFactories = ArrayList<Any?>()
        val callAdapterFactories = ArrayList<Any?>()
        converterFactories.add(MoshiConverterFactory.create(mapper))
        // toHttpUrl throws IllegalArgumentException for a malformed value, so a bad api.base.url
        // system property stops startup here.
        val url = System.getProperty("api.base.url", "https://api.service.example").toHttpUrl()
        Objects.requireNonNull(url, "baseUrl == null")
        val segments = url.pathSegments
        // Retrofit resolves endpoint paths against the base URL, which must end in '/'. A base
        // path of /v1/ gives segments [v1, ""] and passes; /v1 gives [v1] and throws; a bare host
        // gives [""].
        if ("" != segments[segments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        }
        // Retrofit puts its built-in converters first, then the configured ones, then the platform
        // defaults; configured call adapters (none here) come before the platform defaults.
        val retrofit = Retrofit.Builder().client(client).baseUrl(url)
        converterFactories.forEach { retrofit.addConverterFactory(it as Converter.Factory) }
        // The list is empty, so only Retrofit's platform default call adapters are used.
        callAdapterFactories.forEach { retrofit.addCallAdapterFactory(it as CallAdapter.Factory) }
        settings.apiClient = retrofit.build()

        // Init AppDatabase
        AppDatabase.getInstance(context)
        // Koin serves ImageRepository its TripNoteDataSource (started once per process)
        if (org.koin.core.context.GlobalContext.getOrNull() == null) org.koin.core.context.startKoin { modules(org.koin.dsl.module { single { com.seldevex.datasource.local.TripNoteDataSource(context.applicationContext) } }) }

        // Touching AppPreferences sets up its key pair generator
        val keyPairGenerator = AppPreferences.keyPairGenerator

        // Init MMKV
        MMKV.initialize(context, MMKVLogLevel.LevelNone)

        // Init Work
        if (UserSession.isLoggedIn()) {
            // isLoggedIn reads MMKV, so this check has to stay after MMKV.initialize. The sync
            // waits until any network is connected.
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val workRequest = OneTimeWorkRequestBuilder<SyncDataWorker>()
                .setConstraints(constraints)
                .build()
            // This is a plain enqueue with no unique-work name, so each startup with a signed-in
            // user adds a new request.
            WorkManager.getInstance(context).enqueue(workRequest)
        }

        return "init"
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
