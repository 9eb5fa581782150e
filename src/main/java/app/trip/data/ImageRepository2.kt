/*
 * Loads one day's images from the database and sets a path on each image before returning them;
 * both DAOs are fetched from the shared database instance when the repository is constructed.
 */
package app.trip.data

import app.entity.ImageEntity
import app.textlayout.DateUtils2
import app.textlayout.formatDate
import com.seldevex.datasource.local.AppDatabase

class ImageRepository2 {
    val locationDao = AppDatabase.instance?.getLocationLogDao()!!
    val imageDao = AppDatabase.instance?.getImageDao()!!

    suspend fun getImagesOfDay(date: Long): List<ImageEntity> {
        val date = formatDate(date, DateUtils2.FORMAT_YMD)
        val images = imageDao.queryByDate(date)
        return images.map {
            if(it.noteId == -2L) {
                it.path = ""
            }else{
                it.path = it.resolvePath()
            }
            it
        }
    }
}
