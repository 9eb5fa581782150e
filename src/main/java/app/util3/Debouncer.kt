package app.util3

import android.os.SystemClock

/** Lets a click through only when [intervalMs] have passed since the last one it let through. */
class Debouncer(@JvmField val intervalMs: Long) {
    private var lastTime = 0L

    fun allow(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastTime < intervalMs) return false
        lastTime = now
        return true
    }
}
