/*
 * Resumes the waiting coroutine with the first batch of BLE scan results as DeviceInfo entries,
 * using an empty string for a missing name and an empty list for a null batch, then stops the
 * scan.
 */
package app.location2

import app.scanner.BleScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.seldevex.datasource.vo.DeviceInfo
import kotlinx.coroutines.CancellableContinuation

class BleScanCallback(val listener: CancellableContinuation<Any?>) : ScanCallback() {
    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        super.onBatchScanResults(results)
        // A second resume would throw, so later batches only stop the scan.
        if (!listener.isCompleted) {
            listener.resume(results?.map {
                DeviceInfo(
                    it.device.name ?: "", it.device.address,
                    1
                )
            } ?: emptyList<DeviceInfo>(), NoopTriConsumer)
        }

        BleScanner.stopScan(this)
    }

}
