/*
 * Queries images matching a keyword on the IO dispatcher and emits them into a LiveData, keeping
 * one image per minute.
 */
package app.mood.flow

import androidx.lifecycle.LiveDataScope
import app.entity.ImageEntity
import app.textlayout.DateUtils2.FORMAT_YYYYMMDD_HHmm
import app.textlayout.format
import com.seldevex.datasource.local.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<List<ImageEntity>>.emitImages(
    keywords: String
) {
    val pic = withContext(Dispatchers.IO) {
        val list = AppDatabase.instance!!.getNoteDao().getWeathersList("%$keywords%")
        //同一分钟内的图片只保留一张
        val temp = HashSet<String>()
        val result = ArrayList<ImageEntity>()
        list.forEach { item ->
            val date = format(item.date, FORMAT_YYYYMMDD_HHmm)
            // Keeps the first image for each minute key in query order, so two items formatted to
            // the same minute yield one.
            if (temp.add(date)) {
                result.add(item)
            }
        }

        result
    }
    emit(pic)
}
