/*
 * Maps a schedule destination to its address, usable as a plain function.
 */
package app.galvedex

import com.seldevex.datasource.local.entities.ScheduleDestEntity

object DestAddressMapper : (ScheduleDestEntity) -> String {
    override fun invoke(data: ScheduleDestEntity): String = data.address
}
