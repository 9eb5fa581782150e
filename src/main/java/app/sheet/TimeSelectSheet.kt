package app.sheet

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.seldevex.android.base.popup.CommonSelectTimeBottomSheet

/**
 * Opens the date-time picker sheet (CommonSelectTimeBottomSheet) on this fragment manager and
 * returns it, shown, so the caller can set its callback. [select] is the mask of defaulted
 * arguments that the callers pass: bit 2 replaces [dateTimeList] with all six fields 0 to 5, and
 * bit 8 sets the minimum to now. This is the role that ModeSwitchAdapter's companion played.
 */
fun FragmentManager.showTimeSelectSheet(
    dateTimeList: IntArray?,
    title: String?,
    select: Int
): CommonSelectTimeBottomSheet {
    val dateTimeConfig = if ((select and 2) != 0) intArrayOf(0, 1, 2, 3, 4, 5) else dateTimeList
    var minMillisecond: Long = 0
    if ((select and 8) != 0) {
        minMillisecond = System.currentTimeMillis()
    }
    val instance = CommonSelectTimeBottomSheet()
    instance.arguments = bundleOf(
        "dateTimeConfig" to dateTimeConfig,
        "title" to title,
        "minMillisecond" to minMillisecond
    )
    instance.show(this, "TravelBottomMenuSheet")
    return instance
}

/** The same, with the fragment manager passed first. */
@JvmName("showTimeSelectSheetOf")
fun showTimeSelectSheet(
    fragmentManager: FragmentManager,
    dateTimeList: IntArray?,
    title: String?,
    select: Int
): CommonSelectTimeBottomSheet = fragmentManager.showTimeSelectSheet(dateTimeList, title, select)
