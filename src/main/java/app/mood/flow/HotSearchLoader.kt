/*
 * Builds the hot-search cards: a Room query groups t_image rows by non-empty t_name and keeps the
 * ten largest counts. Each row becomes a MapCardContent with its city, address and a rank label
 * built by LabelTextBuilder.
 */
package app.mood.flow

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.seldevex.android.base.utils.LabelTextBuilder
import com.seldevex.app.R
import com.seldevex.app.mood.vm.MoodSearchViewModel
import com.seldevex.datasource.local.AppDatabase_Impl
import com.seldevex.datasource.local.entities.SearchHotResult
import app.trip.data.AppServices
import kotlinx.coroutines.CoroutineScope
import app.report.SearchHotQuery
import com.seldevex.datasource.local.AppDatabase

internal class HotSearchLoader(
    private val viewModel: MoodSearchViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): List<MapCardContent> {
        val imageDao = AppServices.imageRepository().imageDao
        // Zero bind arguments, since the SQL has no placeholders.
        val query = RoomSQLiteQuery.acquire(
            "select city,t_name as address,count(1) as count from t_image where t_name!='' group by t_name order by count desc limit 10",
            0
        )
        // Passed to CoroutinesRoom.execute so the query can be cancelled with the coroutine; the
        // false argument runs it outside a transaction.
        val signal = androidx.room.util.createCancellationSignal()
        @Suppress("UNCHECKED_CAST")
        val hotList = CoroutinesRoom.execute(
            AppDatabase.instance!!.getNoteDao().database,
            false,
            signal,
            SearchHotQuery(AppDatabase.instance!!.getNoteDao(), query, 0)
        ) as List<SearchHotResult>
        return hotList
            .mapIndexed { index, hotInfo ->
                val number = index + 1
                val richText = LabelTextBuilder().apply {
                    append(number.toString())
                    typeface = viewModel.typeface
                    // Indices 0 to 2 (ranks 1 to 3) are red; later ranks use secondaryTextColor.
                    foregroundColor = if (index <= 2) Color.RED else ContextCompat.getColor(com.blankj.utilcode.util.Utils.getApp(),
                                                                                            R.color.secondaryTextColor)
                    applyStyle()
                    spanFlag = 2
                    spanSize = 20
                    append(hotInfo.address)
                }.create()
                // Cards keep the query's order, highest count first.
                MapCardContent(
                    hotInfo.city,
                    hotInfo.address,
                    richText
                )
            }
    }
}
