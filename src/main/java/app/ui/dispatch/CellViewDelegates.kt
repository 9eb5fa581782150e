package app.ui.dispatch

import app.bookmark.model.StringRecord
import app.city.flow.DailyWeather
import app.entity.ImageEntity
import app.entity.LocationLogEntity
import app.mood.flow.ImageDownloadRequest
import app.mood.flow.MapCardContent
import app.mood.flow.NoteModel
import app.mood.flow.StayTimeInfo
import app.travel.schedule.DayCityItem
import app.travel.schedule.ListHeader
import app.travel.schedule.TitleItem
import com.seldevex.android.base.data.City
import com.seldevex.android.base.media.MediaBean
import com.seldevex.datasource.local.entities.NoteTag
import com.seldevex.datasource.remote.dto.VipPackageInfo
import com.seldevex.map.core.PoiInfoItem
import delegate.CellDelegate
import java.io.File

// The delegates of CellViewFactory's cell types, written from the cell views they go with: each kind
// matches the items that its type's cell view binds (see CellViewFactory.createDelegate and
// createCellView). A kind whose cell view binds any item matches every item.

/** Types 0 to 3: menu rows (kinds 12 and 13), VIP packages (14) and VIP permissions (15). */
class InputFilter(private val kind: Int) : CellDelegate {
    override fun matches(item: Any): Boolean = when (kind) {
        12, 13 -> item is MenuItem2
        14 -> item is StringRecord
        15 -> item is VipPackageInfo
        else -> true
    }
}

/** Types 4 to 8: places (kind 0), airport cities (1), tags (2, 3) and days (9). */
class OnSeekBarChangeListener(private val kind: Int) : CellDelegate {
    override fun matches(item: Any): Boolean = when (kind) {
        0 -> item is PoiInfoItem
        1 -> item is City
        2, 3 -> item is NoteTag
        9 -> item is DayCityItem
        else -> true
    }
}

/** Types 9 to 16 of the mood screens. */
class FilterOperator(private val kind: Int) : CellDelegate {
    override fun matches(item: Any): Boolean = when (kind) {
        0, 3 -> item is NoteModel
        1 -> item is MediaBean
        5, 6 -> item is String
        7 -> item is ImageEntity
        8 -> item is MapCardContent
        9 -> item is StayTimeInfo
        else -> true
    }
}

/** Types 17 to 19: downloaded note images (kinds 0 and 1) and chat images (2). */
class ImageCellDelegate(private val kind: Int) : CellDelegate {
    override fun matches(item: Any): Boolean = when (kind) {
        0, 1 -> item is ImageDownloadRequest
        2 -> item is ImageEntity
        else -> true
    }
}

/** Types 20, 21 and 23: location logs (kind 19), cities (21) and popup menu rows (27). */
class TransformationMethod(private val kind: Int) : CellDelegate {
    override fun matches(item: Any): Boolean = when (kind) {
        19 -> item is LocationLogEntity
        21 -> item is City
        27 -> item is MenuItem2
        else -> true
    }
}

/** Type 22: exported backup files. */
class DoWhereYouLikeDemo : CellDelegate {
    override fun matches(item: Any): Boolean = item is File
}

/** Types 24 to 28 and the default type: cities (3, 4), road-book places (13), weather (14), titles (17), headers (25). */
class MSwitchCompat(private val kind: Int) : CellDelegate {
    override fun matches(item: Any): Boolean = when (kind) {
        3, 4 -> item is City
        14 -> item is DailyWeather
        17 -> item is TitleItem
        25 -> item is ListHeader
        else -> true
    }
}
