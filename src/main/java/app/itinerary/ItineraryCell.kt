package app.itinerary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellType
import app.bookmark.model.ItineraryItem
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.R
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2
import com.seldevex.v.ui.main.cells.ItineraryRecentCellView
import com.seldevex.v.ui.main.vm.Itinerary
import delegate.CellDelegate

/**
 * The itinerary home's row of a trip under way ([ItineraryRecentCellView]); every row's nested list
 * shares [pool]. [kind] is the form the home builds it in (1).
 */
class ItineraryCell(
    private val fragment: FragmentProgrammeHomeV2,
    private val pool: RecyclerView.RecycledViewPool,
    private val kind: Int,
) : CellType() {

    override val layoutId: Int get() = R.layout.itinerary_recent_item_view

    override fun createCellView(view: View): CellView<*> = ItineraryRecentCellView(view, fragment, pool)

    override fun createDelegate(): CellDelegate = CellDelegate { it is ItineraryItem && it.data is Itinerary }

    /** The adapter's view type. */
    override fun hashCode(): Int = layoutId

    override fun equals(other: Any?): Boolean = other is ItineraryCell
}
