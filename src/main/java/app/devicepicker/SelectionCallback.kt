/*
 * Applies a selection event to a shared snapshot list, with kind choosing the rule: kind 0 toggles
 * one DeviceInfo, so tapping the same device twice removes it, and any other kind replaces the
 * whole list.
 */
package app.devicepicker

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.seldevex.datasource.vo.DeviceInfo

internal class SelectionCallback(
    private val list: SnapshotStateList<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(segment: Any?) {
        when (kind) {
            0 -> {
                val device = segment as DeviceInfo
                if (list.contains(device)) list.remove(device)
                else list.add(device)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val selected = segment as List<Any?>
                list.clear()
                if (selected.isNotEmpty()) list.addAll(selected)
            }
        }
    }
}
