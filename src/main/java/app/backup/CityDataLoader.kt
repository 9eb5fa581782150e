/*
 * Both methods load an Airport on the IO dispatcher through LoadAirportFunction, each call anew,
 * and derive city lists from its data groups.
 */
package app.backup

import app.ext.copyListOrEmpty
import com.seldevex.datasource.local.entities.Airport
import com.seldevex.datasource.local.entities.N
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable

class CityDataLoader {

    suspend fun loadHotCityNames(): List<N> {
        val airport: Airport = withContext(Dispatchers.IO, LoadAirportFunction(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Airport)
        return airport.data.firstOrNull { it.k == "热门城市" }?.n.copyListOrEmpty()
    }

    suspend fun loadCityGroups(): Serializable {
        val airport: Airport = withContext(Dispatchers.IO, LoadAirportFunction(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Airport)
        // Every other group becomes a header N("1", k, k) followed by its entries, and all are
        // flattened into one list: groups A [x, y] and B [z] give [header A, x, y, header B, z].
        return airport.data.filter { it.k != "热门城市" }
            .map { data -> data.n.toMutableList().apply { add(0, N("1", data.k, data.k)) } }.flatten() as Serializable
    }
}
