/*
 * Builds the pickable Wi-Fi and Bluetooth lists from the latest Wi-Fi results, a BLE scan and the
 * bonded devices. Wi-Fi entries get type 0 and bonded entries type 1. Entries with empty names are
 * dropped, and duplicate addresses keep their first entry. Any device whose address is already in
 * the auto-driver or power-saving list is removed, so only unassigned devices are offered.
 */
package app.devicepicker

import android.bluetooth.le.ScanFilter
import app.location2.BleScanCallback
import app.scanner.BleScanner
import app.scanner.WifiScanner
import com.seldevex.datasource.vo.DeviceInfo
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun scanDevicesAction(
    viewModel: MarkSettingViewModel,
) {

    val state = viewModel.state

    // Both mode lists are read once, before scanning, so changes made during the scan are not
    // seen.
    val autoDriverDevices = viewModel.state.value.autoDriverDevices

    val powerSavingDevices = viewModel.state.value.powerSavingDevices

    val scanResults = WifiScanner.get().allResults

    val wifiScanResults = scanResults.toList()

    // Suspends until BleScanCallback resumes with its device list; cancelling the coroutine stops
    // the scan.
    val bluetootDevices = suspendCancellableCoroutine<List<DeviceInfo>> { continuation ->
        val callback = BleScanCallback(continuation as kotlinx.coroutines.CancellableContinuation<Any?>)
        BleScanner.get()
            .getAdapter()
            .getBluetoothLeScanner()
            .startScan(emptyList<ScanFilter>(), BleScanner.scanSettings.value, callback)

        continuation.invokeOnCancellation {
            BleScanner.stopScan(callback)
        }
    }

    val bondedDevices = BleScanner.get().getAdapter().getBondedDevices().map {
        DeviceInfo(it.name, it.address, 1)
    }

    // Bonded devices come first, so on a shared address the bonded entry wins.
    val tmpBluetoothDevices = (bondedDevices + bluetootDevices).filter {
        it.name.isNotEmpty()
    }.distinctBy { it.address }.toMutableList()

    val tmpWifiDevices = wifiScanResults.map {
        DeviceInfo(it.SSID, it.BSSID, 0)
    }.filter {
        it.name.isNotEmpty()
    }.distinctBy { it.address }.toMutableList()

    val deviceInfos = (autoDriverDevices + powerSavingDevices).toMutableList<Any?>()

    // Drop devices that are already assigned to a mode
    val wifiFilter = DeviceListOps(deviceInfos, 0)
    tmpWifiDevices.removeIf { wifiFilter(it) as Boolean }

    val bluetoothFilter = DeviceListOps(deviceInfos, 1)
    tmpBluetoothDevices.removeIf { bluetoothFilter(it) as Boolean }

    state.update {
        it.copy(
            wifiDevices = tmpWifiDevices, bluetoothDevices = tmpBluetoothDevices
        )
    }
}
