package appcore

import app.backup.CityDataLoader
import com.seldevex.android.base.data.City
import com.seldevex.datasource.local.entities.N
import com.seldevex.datasource.local.entities.NoteTag

/**
 * The city lists of the airport sheet (com.seldevex.v.view.AirportSelectBottomSheet), read from the
 * bundled airport list (flight.json, through [CityDataLoader]). Written from that caller.
 */
object AppServices {
    /** The hot-city group of the airport list, as cities (its code and name). */
    suspend fun getHotCities(): List<City> =
        CityDataLoader().loadHotCityNames().map { City(it.c, it.n) }

    /** The other groups, each led by its header entry (code "1"), as the sheet's city rows. */
    suspend fun getAirportCities(): List<NoteTag> =
        (CityDataLoader().loadCityGroups() as List<*>).map { it as N }.map { NoteTag(it.c, it.k, it.n) }
}

/** The app's shared [AppServices]. */
val appServices: AppServices get() = AppServices
