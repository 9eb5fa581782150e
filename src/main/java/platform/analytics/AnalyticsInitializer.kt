/*
 * Sets up Bugly crash reporting and Umeng analytics. It reads the channel code from the manifest
 * metadata, falling back to "inner", maps that code to a display name through CHANNEL_NAMES and
 * passes the name to both SDKs. The crash reporter also gets the device model with its whitespace
 * removed. CHANNEL_NAMES is filled in the object's init block, which runs before initAnalytics can
 * be called.
 */
package platform.analytics

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils

import androidx.collection.ArrayMap

import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import util.AppContext

object AnalyticsInitializer {
    /**
     * 渠道名称
     */
    val CHANNEL_NAMES: ArrayMap<String, String> = ArrayMap()

    init {

        CHANNEL_NAMES["inner"] = "inner"
        CHANNEL_NAMES["1"] = "小米"
        CHANNEL_NAMES["2"] = "应用宝"
        CHANNEL_NAMES["3"] = "酷安"
        CHANNEL_NAMES["4"] = "inner"
        CHANNEL_NAMES["5"] = "华为"
    }

    fun initAnalytics(context: Context) {
        var channel = ""
        val pm: PackageManager = AppContext.get().packageManager
        try {
            // 信息flag是 PackageManager.GET_META_DATA
            val applicationInfo: ApplicationInfo = pm.getApplicationInfo(
                AppContext.get().packageName,
                PackageManager.GET_META_DATA
            )
            // metaData is null when the manifest declares none, and toString handles values
            // Android stores as numbers, such as a channel code of 1.
            channel = applicationInfo.metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "inner"
        }
        // 获取Crashreport的UserStrategy实例
        val channel1 = CrashReport.UserStrategy(context)

        // An unknown channel code passes null as the channel name.
        channel1.setAppChannel(CHANNEL_NAMES[channel])
        // Removes all whitespace from the model name, so "Pixel 7 Pro" becomes "Pixel7Pro".
        CrashReport.setDeviceModel(context, Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: "")

        // 注册
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, channel1)

        // Umeng receives the same mapped channel name as the crash reporter.
        UMConfigure.init(
            context,
            "YOUR_UMENG_APP_KEY",
            CHANNEL_NAMES[channel],
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        // Pages are collected automatically, and SDK logging stays off.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(false)
    }
}
