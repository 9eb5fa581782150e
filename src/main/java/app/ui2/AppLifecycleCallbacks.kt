/*
 * Application-wide activity hook that logs each created activity's class name and sets up shared
 * services when the activity is MainActivity. The cloud client is built once and stored in
 * DiaryStorage. DiaryStorage.getClient() then reads it back when the Glide loaders and Coil
 * fetchers are registered, so client setup has to run before that registration. For most
 * AppCompatActivity screens it also turns on edge-to-edge drawing with transparent system bars.
 * The remaining lifecycle callbacks do nothing.
 */
package app.ui2

import com.bumptech.glide.Glide
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.backup.AliyunpanClient
import app.cloud.DiaryStorage
import app.cloud.WebDavAuthInterceptor
import app.coroutine2.AliypFetcherFactory
import app.coroutine2.CloudFetcherFactory
import app.coroutine2.OssFetcherFactory
import cloudstorage.glide.FactoryProvider
import cloudstorage.glide.HttpLoaderFactory
import cloudstorage.glide.LoaderFactory
import coil.Coil
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.seldevex.v.MainActivity
import com.seldevex.v.base.AppBaseApplication
import java.io.File
import java.io.InputStream

class AppLifecycleCallbacks(val application: AppBaseApplication) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        com.blankj.utilcode.util.LogUtils.i("=====================================" + activity.localClassName)
        if (activity is MainActivity) {
            val applicationContext = activity.applicationContext
            // Set up the Aliyunpan client once
            if (DiaryStorage.clientInstance == null) {
                val scopes = arrayListOf("user:base", "file:all:read")
                val appContext = applicationContext.applicationContext
                val writeScopes = scopes.toMutableList()
                writeScopes.add("file:all:write")
                val readScopes = writeScopes.toMutableList()
                readScopes.add("file:all:read")
                val allScopes = readScopes.toMutableList()
                allScopes.add("user:base")
                val downloadPath = DiaryStorage.downloadFolder.absolutePath
                // The folder id is read from SharedPreferences under "aliyun_folder_id" and falls
                // back to an empty string when nothing is stored.
                DiaryStorage.folderId = com.blankj.utilcode.util.SPUtils.getInstance().getString("aliyun_folder_id", "")
                // The client works against the local download folder taken from DiaryStorage.
                val client = AliyunpanClient(File(downloadPath))
                Log.d("AliyunpanSdk", "AliyunpanClient init")
                DiaryStorage.clientInstance = client
            }
            // Unlike the client setup, this loader registration is not guarded, so it runs again
            // each time MainActivity is created.
            val glide = Glide.get(application)
            val registry = glide.registry
            // prepend puts each factory ahead of those already registered, so for String models
            // Glide consults LoaderFactory first, then HttpLoaderFactory(0), FactoryProvider(1)
            // and finally FactoryProvider(0).
            registry.prepend(
                String::class.java,
                InputStream::class.java,
                FactoryProvider(0)
            )
            registry.prepend(
                String::class.java,
                InputStream::class.java,
                FactoryProvider(1)
            )

            registry.prepend(
                String::class.java,
                InputStream::class.java,
                HttpLoaderFactory(0)
            )
            registry.prepend(
                String::class.java, InputStream::class.java,
                LoaderFactory(DiaryStorage.getClient())
            )


            // Replaces Coil's global singleton loader, so every later Coil request in the app uses
            // this configuration.
            Coil.setImageLoader(
                ImageLoader.Builder(application)
                    .memoryCache {
                        // On API 24 and 25 only, both weak and strong references are turned off,
                        // which leaves Coil with no in-memory bitmap cache. Other versions cap the
                        // cache at 15 percent of the app's available memory.
                        if (Build.VERSION.SDK_INT in 24..<26) {
                            MemoryCache.Builder(application).weakReferencesEnabled(false)
                                .strongReferencesEnabled(false).build()
                        } else {
                            MemoryCache.Builder(application)
                                .maxSizePercent(0.15)
                                .build()
                        }
                    }
                    .diskCache {
                        // Cached files go into a "coil" directory under the app's external cache
                        // directory.
                        DiskCache.Builder()
                            .directory(File(application.externalCacheDir, "coil"))
                            .build()
                    }
                    .crossfade(true)
                    .allowRgb565(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .components {
                        // The video frame decoder lets video sources load as still images. The
                        // three fetcher factories are registered for Uri data only, so String or
                        // other models never reach them.
                        add(VideoFrameDecoder.Factory())
                        add(WebDavAuthInterceptor)
                        add(AliypFetcherFactory(DiaryStorage.getClient()), Uri::class.java)
                        add(CloudFetcherFactory(), Uri::class.java)
                        add(OssFetcherFactory(), Uri::class.java)
                    }
                    .build()
            )
        }

        if (activity is AppCompatActivity) {
            // Activities whose class name contains PictureSelectorSupporterActivity, and the
            // Mojito image viewer, keep their own window setup and are not made edge-to-edge.
            if (activity.localClassName.contains("PictureSelectorSupporterActivity") || activity is net.mikaelzero.mojito.ui.ImageMojitoActivity) {

            } else {
                // The status bar style follows the current light or dark theme, while the
                // navigation bar is always drawn in the light style. Both use transparent scrims.
                activity.enableEdgeToEdge(
                    SystemBarStyle.auto(
                        Color.TRANSPARENT,
                        Color.TRANSPARENT
                    ),
                    navigationBarStyle = SystemBarStyle.light(
                        Color.TRANSPARENT, Color.TRANSPARENT
                    )

                )
                // The contrast-enforcement flag only exists from API 29. Clearing it stops the
                // system from painting a translucent scrim behind a transparent navigation bar.
                if (Build.VERSION.SDK_INT >= 29) {
                    activity.window.isNavigationBarContrastEnforced = false

                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
