/*
 * While power saving stays on, wakes every 5 seconds and checks presence once 10 seconds have
 * passed since the last check, or at once if none has happened. When power saving is off, it
 * checks once and returns.
 */
package app.location2

import android.os.SystemClock
import kotlinx.coroutines.delay

suspend fun wifiScanLoop(monitor: WifiPresenceMonitor) {
    while (true) {
        if (!monitor.powerSavingEnabled){
            monitor.checkPresence()
            break
        } else {
            val now = SystemClock.elapsedRealtime()
            // 每10秒扫描一次
            if (monitor.lastScanTime == 0L || now - monitor.lastScanTime >= 10_000L) {
                monitor.checkPresence()
                monitor.lastScanTime = SystemClock.elapsedRealtime()
            }
            // 可挂起，避免阻塞
            delay(5_000L)
        }
    }
}
