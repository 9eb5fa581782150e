package sharing

import android.view.View
import app.travel.schedule.ListHeader
import com.seldevex.v.ui.details.SummaryFeedItem

/** A shareable template view of a trip: its title, header and day rows, drawn into [templateView]. */
interface ShareTemplate {
    val templateView: View

    fun setTitle(title: CharSequence)

    fun setHeaderData(headerBean: ListHeader?)

    fun setListData(list: List<SummaryFeedItem>)
}
