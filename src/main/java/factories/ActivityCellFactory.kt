/*
 * Describes one cell type of the export file list: rows inflate the export file item layout, bind
 * through the activity's inner cell view and take any File item.
 */
package factories

import android.view.View
import app.adapter.CellType
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.R
import com.seldevex.v.ui.export.ExportFileListActivity
import delegate.CellDelegate
import java.io.File

/** The file rows of [ExportFileListActivity]'s list. */
class ActivityCellFactory(val activity: ExportFileListActivity, val kind: Int) : CellType() {

    override val layoutId: Int get() = R.layout.export_file_item_view

    override fun createCellView(view: View): CellView<*> = activity.ExportFileCellView(view)

    override fun createDelegate(): CellDelegate = CellDelegate { it is File }

    /**
     * Equality and hash go by [kind] alone, so two factories of equal kind count as one cell type
     * whatever their activity.
     */
    override fun hashCode(): Int = kind

    override fun equals(other: Any?): Boolean = other is ActivityCellFactory && other.kind == kind
}
