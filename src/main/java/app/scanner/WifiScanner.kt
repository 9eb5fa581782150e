package app.scanner

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import util.AppContext

/** The system's Wi-Fi scanning, written from its callers: the results of its latest scan. */
object WifiScanner {
    private val wifiManager: WifiManager by lazy {
        AppContext.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    @JvmStatic
    fun get(): WifiScanner = this

    /** The access points the latest system scan found. */
    val allResults: List<ScanResult>
        get() = wifiManager.scanResults
}
