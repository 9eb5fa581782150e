/*
 * Sets up the application process. Outside the main process, onCreate does nothing beyond the
 * superclass. In the main process it styles toasts, runs StartupTask on a CPU pool, registers
 * activity callbacks and posts a NoteEvent on each move to the foreground. The companion holds
 * three lazily built shared values, and the class gives WorkManager its configuration.
 */
package com.seldevex.v.base

import com.jeremyliao.liveeventbus.LiveEventBus

import android.graphics.Color
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import app.glide.SingletonProvider
import app.ui2.AppLifecycleCallbacks
import startup.StartupTask
import util.AppContext
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils

class AppBaseApplication : MultiDexApplication(), Configuration.Provider {

    companion object {
        /**
         * Kotlin's lazy with no mode is synchronized, so each holder builds its value once even
         * when it is first read from several threads.
         */
        @JvmField
        val lazyHolder16 = lazy(SingletonProvider(16))

        @JvmField
        val lazyHolder17 = lazy(SingletonProvider(17))

        @JvmField
        val lazyHolder18 = lazy(SingletonProvider(18))

        /** The app's font, loaded once (lazyHolder16). */
        val typeface: android.graphics.Typeface
            get() = lazyHolder16.value as android.graphics.Typeface

        /** The colour list of schedules (string array 0x7f030005, lazyHolder17). */
        @Suppress("UNCHECKED_CAST")
        val colors: Array<String>
            get() = lazyHolder17.value as Array<String>

        /** The colours offered for checklist classes (string array 0x7f030006, lazyHolder18). */
        val checkListColors: Lazy<Any?>
            get() = lazyHolder18
    }

    /**
     * WorkManager takes this setup through Configuration.Provider and logs only at ERROR level.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.ERROR)
            .build()

    override fun onCreate() {
        super.onCreate()

        // 检查当前进程名
        val packageName = AppContext.context().packageName
        val processName = AppContext.processName()
        // 仅在主进程中执行初始化操作
        val isMainProcess = packageName.equals(processName)
        if (isMainProcess) {
            ToastUtils.getDefaultMaker().apply {
                setGravity(Gravity.CENTER, 0, 0)
                setTextColor(Color.WHITE)
                setBgColor(Color.BLACK)
            }
            val startupTask = StartupTask(this, 0)
            // executeByCpu queues the task on a background pool, so onCreate returns without
            // waiting for it.
            ThreadUtils.executeByCpu(startupTask)
            registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))
            // ProcessLifecycleOwner sends onStart when the first activity starts and again after
            // each return from the background.
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    LiveEventBus.get<Any>("NoteEvent").post("com.telvavan.note.event.mark")
                }
            })
        }
    }
}
