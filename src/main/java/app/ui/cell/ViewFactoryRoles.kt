package app.ui.cell

import app.location3.requestSingleLocation
import app.textlayout.SpanBuildConfig
import app.ui.edit.FlightRecordCallback
import com.seldevex.v.R
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment
import com.seldevex.v.ui.main.cells.ItineraryRecentCellView
import com.seldevex.v.ui.main.vm.BookmarkViewModel
import dimens.Dimens as AppUtils
import util.AppContext

// The reached kinds of the merged ViewFactory (7, 8, 16 and 18), each as its own role.

/**
 * The height left to the destination record sheet: the screen less the status and navigation bars
 * and the sheet's header dimension (truncated before it is subtracted). Was ViewFactory kind 7.
 */
class DestRecordSheetHeight(private val fragment: EditTipsDestRecordFragment) : () -> Any? {
    override fun invoke(): Any? =
        AppContext.getScreenHeight() - AppContext.getStatusBarHeight() - AppContext.getNavigationBarHeight() -
            fragment.resources.getDimension(R.dimen.panel_peek_height).toInt()
}

/** Once location is allowed: asks for one fix for the flight record's start. Was ViewFactory kind 8. */
class FlightStartLocationRequest(private val fragment: EditTravelFlightRecordFragment) : () -> Any? {
    override fun invoke(): Any? {
        requestSingleLocation(FlightRecordCallback(fragment, 4))
        return Unit
    }
}

/**
 * When the map of a trip-under-way row has loaded: binds the row again, so its markers and route
 * are drawn on the loaded map. Was ViewFactory kind 16.
 */
class ItineraryMapLoaded(private val holder: ItineraryRecentCellView) : () -> Any? {
    override fun invoke(): Any? {
        val position = holder.absoluteAdapterPosition
        if (position >= 0) holder.bindingAdapter?.notifyItemChanged(position)
        return Unit
    }
}

/** The bookmark tags' span settings: 10 dp through AppUtils.dpToPx. Was ViewFactory kind 18. */
class BookmarkTagSpanConfig(private val viewModel: BookmarkViewModel) : () -> Any? {
    override fun invoke(): Any? =
        SpanBuildConfig(viewModel.getApplication<android.app.Application>(), AppUtils.dpToPx(10), R.dimen.bookmark_tag_padding)
}
