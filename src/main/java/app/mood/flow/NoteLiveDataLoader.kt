/*
 * Builds a LiveData that, once active, calls saveNote with an empty string, the given location, an
 * empty image list, 0 and the current time, then emits the result.
 */
package app.mood.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.location3.LocationInfo
import com.seldevex.app.mood.vm.NoteViewAModel

fun NoteViewAModel.noteLiveData(location: LocationInfo): LiveData<Any> = liveData {
    val images = arrayListOf<picker.ImageBean>()
    val timestamp = System.currentTimeMillis()
    val result = saveNote("",location, images,0,timestamp)

    emit(result)
}
