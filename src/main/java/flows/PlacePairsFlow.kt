package flows

import com.seldevex.datasource.local.entities.ScheduleDestEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

/**
 * The places of a trip (t_schedule_destination rows) as (name, day) pairs, the day as text: what the
 * POI search marks as already planned. [skip] leading rows are left out. Written from its caller
 * (com.seldevex.v.ui.edit.PoiSearchFragment).
 */
fun PlacePairsFlow(upstream: Flow<*>, skip: Int): Flow<Pair<String, String>> =
    upstream.drop(skip).map { row -> (row as ScheduleDestEntity).let { it.address to it.day.toString() } }
