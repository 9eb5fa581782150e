/*
 * Reports changes in whether any access point in the latest Wi-Fi scan matches a stored device
 * address. Construction loads the power-saving flags and device list, observes DataStore bus
 * events bound to the owner's lifecycle, then starts checking. checkPresence compares the scan
 * with knownBssids and calls onChanged only when the result differs from lastPresence.
 */
package app.location2

import com.blankj.utilcode.util.GsonUtils

import com.jeremyliao.liveeventbus.LiveEventBus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.location.EventObserver
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.TrackerLambda
import com.seldevex.datasource.vo.DeviceInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class WifiPresenceMonitor(
    val lifecycle: LifecycleOwner
) {
    var knownBssids: List<String> = emptyList()
    val lastPresence = AtomicBoolean(false)
    var powerSavingEnabled = false

    var autoDriverEnabled = false
    var onChanged: TrackerLambda? = null

    init {
        loadSettings()

        LiveEventBus.get<Any?>("DataStore").observe(lifecycle, EventObserver(this, 1))

        scheduleScan()
    }
    fun scheduleScan() {
        // Without power saving, presence is forced to false, so one check is enough.
        if (!powerSavingEnabled) {
            // 非省电：直接常规检测
            checkPresence()
            return
        }

        // 省电：每 5 秒循环一次
        lifecycle.lifecycle.coroutineScope.launch {
            wifiScanLoop(this@WifiPresenceMonitor)
        }
    }
    var lastScanTime = 0L

    fun checkPresence() {
        val matched = if (powerSavingEnabled) { // 省电模式
            // scanResults gives the latest scan results; the !! throws if they are null.
            val mapData = (util.AppContext.getApp().getSystemService(android.content.Context.WIFI_SERVICE) as android.net.wifi.WifiManager).scanResults!!.map { p-> p.BSSID }
            // True when any scanned BSSID is in knownBssids: scanning a and b with b known gives
            // true.
            val matched = mapData.toMutableSet().apply { retainAll(knownBssids.toSet()) }.isNotEmpty()
            matched
        } else false

        // lastPresence starts false, so a first check with no match stays silent.
        if (lastPresence.get() != matched) {
            onChanged?.invoke()
        }
        lastPresence.set(matched)
    }

    fun loadSettings() {
        powerSavingEnabled =
            AppPreferences
                .mmkv
                .decodeBool("KEY_ENABLE_POWER_SAVING", false)
        autoDriverEnabled =
            AppPreferences
                .mmkv
                .decodeBool("KEY_ENABLE_AUTO_DRIVER", false)
        val powerSavingStr = AppPreferences.getString("KEY_POWER_SAVING", "")
        // A missing or empty JSON string yields no known devices.
        val powerSaving = if (!powerSavingStr.isNullOrEmpty()){
            val deviceMapListKuson = GsonUtils.getListType(DeviceInfo::class.java)
            GsonUtils.fromJson(
                powerSavingStr,
                deviceMapListKuson
            ) as List<DeviceInfo>
        } else emptyList<DeviceInfo>()

        this.knownBssids = powerSaving.map { it.address }
    }
}
