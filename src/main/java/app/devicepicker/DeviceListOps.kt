package app.devicepicker

import com.seldevex.datasource.vo.DeviceInfo
import app.richtext.AnnotatedSpan

/**
 * Kinds 0 and 1 tell whether [items] holds a device with the same address,
 * kinds 2 and 3 collect spans into [items], any other kind formats the entry at an index.
 */
class DeviceListOps(
    private val items: MutableList<Any?>, private val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            // Items must all be DeviceInfo. Devices match by address only, so a renamed device
            // still counts as present.
            0, 1 -> {
                val device = value as DeviceInfo
                return items.find { (it as DeviceInfo).address == device.address } != null
            }

            2, 3 -> {
                val span = value as AnnotatedSpan
                items.add(span)
                // Kinds 2 and 3 return Unit, not a Boolean.
                return Unit
            }

            else -> {
                // An index outside items throws.
                val index = value as Int
                return "#${items[index]}"
            }
        }
    }
}
