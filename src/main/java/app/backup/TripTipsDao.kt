package app.backup

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.seldevex.datasource.local.entities.TripWithDestinationCity
import kotlinx.coroutines.flow.Flow

/**
 * Trip guides (t_trip_tips) with their cities; [TripTipsDaoImpl] is the generated implementation.
 */
@Dao
interface TripTipsDao {

    /** The guide and its cities, emitted again whenever either table changes. */
    @Transaction
    @Query("select * from t_trip_tips where tips_id=?")
    fun observeTipsAndCities(tipsId: Long): Flow<TripWithDestinationCity?>
}
