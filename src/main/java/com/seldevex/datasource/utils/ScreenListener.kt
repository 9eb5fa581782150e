package com.seldevex.datasource.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import androidx.core.content.ContextCompat

import util.AppContext

import app.location.LocationTracker
import app.location.ProviderFactory

import ta.Registry

import app.report.Holder

class ScreenListener : BroadcastReceiver() {

    @JvmField
    var holder: Holder? = null

    init {
        // Runs once per instance, so each new receiver registers another ProviderFactory(16).
        Registry.register(ProviderFactory(16))
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_SCREEN_ON == intent.action) {
            // Screen on always clears highSpeed. The target must be a LocationTracker or the cast
            // throws.
            holder?.run {
                (target as LocationTracker).highSpeed = false
            }
        } else if (Intent.ACTION_SCREEN_OFF == intent.action) {
            holder?.run {
                // 屏幕关闭，检查充电状态
                val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                // With a null receiver this only returns the sticky battery broadcast, so nothing
                // is subscribed or needs unregistering.
                val batteryStatus = ContextCompat.registerReceiver(
                    AppContext.get(), null, filter, ContextCompat.RECEIVER_EXPORTED
                )
                // A missing extra yields -1, which counts as not charging.
                val chargingState = batteryStatus!!.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                // true 未充电
                val isNotCharging =
                    chargingState != BatteryManager.BATTERY_PLUGGED_USB && chargingState != BatteryManager.BATTERY_PLUGGED_AC && chargingState != BatteryManager.BATTERY_PLUGGED_WIRELESS

                (target as LocationTracker).highSpeed = isNotCharging
            }
        } else if (Intent.ACTION_USER_PRESENT == intent.action) {
            // 用户解锁
        }
    }
}
