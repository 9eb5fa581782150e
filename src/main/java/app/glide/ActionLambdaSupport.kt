package app.glide

import app.playservices.AppUtils
import app.travel.schedule.DestinationOrderSaver
import com.seldevex.app.export.markdown.Images
import com.seldevex.app.mood.vm.DiaryNoteViewModel
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import dimens.dp

/** The image's path (its url). */
internal val Images.path: String
    get() = url

/** A copy of the image node with another path and size. */
internal fun Images.copy(path: String, width: Int, height: Int): Images =
    copy(width = width, height = height, url = path)

/**
 * An image's size scaled to fit the diary: at most the screen width minus 40dp and 70% of the
 * screen height, keeping its aspect ratio (the view model's fitImageSize calls it too).
 */
internal fun DiaryNoteViewModel.Companion.fitSize(width: Int, height: Int): Pair<Int, Int> {
    val maxWidth = AppUtils.getScreenWidth() - dp(40)
    val maxHeight = AppUtils.getScreenHeight() * 0.7
    var outW = width
    var outH = height
    if (outW.toFloat() / outH >= maxWidth / maxHeight) {
        if (outW > maxWidth) {
            outH = (outH * maxWidth / outW.toFloat()).toInt()
            outW = maxWidth
        }
    } else {
        if (outH > maxHeight) {
            outW = (outW * maxHeight / outH).toInt()
            outH = maxHeight.toInt()
        }
    }
    return outW to outH
}

/** What saves the trip tips' destination order (DestinationOrderSaver), as a lazy value. */
internal val CreateOrEditTripTipsFragment.viewModelLazy: Lazy<DestinationOrderSaver>
    get() = lazyOf(DestinationOrderSaver)

/** The local path of a picked image (its compressed copy). */
internal val picker.ImageBean.path: String
    get() = compressedUrl

/** The day's mileage text in km. */
internal val app.trip.ReportDataInfo.distance: String
    get() = totalKm

/** The day's stay time in seconds. */
internal val app.trip.ReportDataInfo.duration: Long
    get() = stayTime

/** The number of the day's stays (footprints). */
internal val app.trip.ReportDataInfo.count: Int
    get() = reportItems.size
