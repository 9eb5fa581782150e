package app.backup

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldevex.datasource.local.entities.TripDestinationCity

/**
 * The cities of a trip guide's days (t_destination_city); [DestinationCityDaoImpl] is its generated
 * implementation.
 */
@Dao
interface DestinationCityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCities(cities: List<TripDestinationCity>): List<Long>

    @Query("select * from t_destination_city where tips_id=?")
    suspend fun getCitiesByTipsId(tipsId: Long): List<TripDestinationCity>
}
