package app.scanner

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanSettings
import app.location.ProviderFactory

/** The system's Bluetooth LE scanning, and the settings scans run with (low power, results batched every 5 s). */
object BleScanner {
    val bluetoothManager: Lazy<BluetoothManager> = lazy { ProviderFactory(12).invoke() as BluetoothManager }

    val scanSettings: Lazy<ScanSettings> = lazy { ProviderFactory(13).invoke() as ScanSettings }

    @JvmStatic
    fun get(): BluetoothManager = bluetoothManager.value

    /** Stops the scan that was started with [callback]. */
    @JvmStatic
    fun stopScan(callback: ScanCallback) {
        get().adapter?.bluetoothLeScanner?.stopScan(callback)
    }
}
