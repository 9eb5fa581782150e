/*
 * Stores a LocationInfo as a LocationLogEntity row through the location log DAO on the IO
 * dispatcher; a null argument inserts nothing.
 */
package app.mood.flow

import app.entity.LocationLogEntity
import app.location3.LocationInfo
import app.trip.data.AppServices
import app.location3.addressOf
import com.seldevex.app.mood.vm.NoteViewAModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NoteViewAModel.saveNoteLocation(it: LocationInfo?) = withContext(Dispatchers.IO){
    if (it != null) {
        LocationLogEntity().also { location ->
            location.longitude = it.latLong.longitude
            location.latitude = it.latLong.latitude
            location.address = addressOf(it)
            // Both timestamps take the fix time, so a new row starts with equal values.
            location.createTime = it.timeStamp
            location.updateTime = it.timeStamp
            location.city = it.city
            // Throws NullPointerException if AppDatabase.instance is still null here.
            com.seldevex.datasource.local.AppDatabase.instance!!.getLocationLogDao().insert(location)
        }
    }
}
