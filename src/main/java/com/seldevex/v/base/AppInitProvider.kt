/*
 * Runs as an androidx.startup initializer after DataSourceInitializer. It applies the stored night
 * mode and configures LogUtils. It starts analytics and the device identifier only when the
 * first-read flag is stored as false. It also wires an image loader and an accept handler into the
 * viewer's default config.
 */
package com.seldevex.v.base

import com.blankj.utilcode.util.LogUtils

import platform.analytics.AnalyticsInitializer
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.Initializer
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.DataSourceInitializer
import app.glide.GlideHolder
import app.glide.SingletonProvider
import handler.AcceptHandler
import app.permission.util.PermissionHelper
import app.glide.ViewerImageLoader
import util.AppContext
import mojito.MojitoConfig as ViewerConfig

class AppInitProvider : Initializer<Any> {

    override fun create(context: Context): Any {
        if (AppPreferences.isNightMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        LogUtils.getConfig().apply {
            // With the log switch off, LogUtils prints nothing, so the settings below matter only
            // once it is turned on.
            setLogSwitch(false)
            setGlobalTag("APP_LOG")
            setConsoleSwitch(true)
            setBorderSwitch(false)
            setLogHeadSwitch(true)
        }

        val permissions = PermissionHelper.PERMISSIONS
        var fristRead = AppPreferences.mmkv().decodeBool(KEY_FRIST_READ_TIPS, true)
        // A missing key reads as true, so analytics and the identifier stay off until the flag has
        // been stored as false.
        if (!fristRead) {
            AnalyticsInitializer.initAnalytics(context)
            DeviceIdentifier.register(AppContext.context())
        }
        GlideHolder.sharedInstance = SingletonProvider(19)
        val options = ViewerImageLoader(context = context, okHttpClient = null)
        val acceptHandler = AcceptHandler(28)
        val viewerConfig = ViewerConfig.DEFAULT
        viewerConfig.options = options
        viewerConfig.acceptHandler = acceptHandler
        return ""
    }

    /**
     * androidx.startup runs DataSourceInitializer before create, ahead of the AppPreferences reads
     * there.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>?> =
        listOf(DataSourceInitializer::class.java)

    private companion object {
        private const val KEY_FRIST_READ_TIPS = "key_frist_read_tips"
    }
}
