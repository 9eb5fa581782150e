package app.ui.cell

import android.view.View
import android.content.Intent
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.seldevex.app.R
import com.seldevex.app.galvedex.GalveDexMainActivity
import com.seldevex.datasource.local.entities.TravelNoteEntity
import com.seldevex.libs.adapter.CellView

/**
 * A travel note row of the travel note home or list: opens the note preview.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kinds 14 and 15 of the merged app.ui.cell.DebouncedClickListener, which is kept out of the build.)
 */
class TravelNoteRowClickListener(val card: CellView<TravelNoteEntity>) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 200L) {
            val d = card.getItem(card.absoluteAdapterPosition)
            // Opens GalveDexMainActivity at the preview page for this note. planId is
            // passed as "linkId".
            ContextCompat.startActivity(
                card.itemView.context,
                Intent(card.itemView.context, GalveDexMainActivity::class.java)
                    .putExtras(bundleOf("startDestination" to R.id.edit_travel_preview_page, "noteId" to d.noteId, "linkId" to d.planId)),
                null
            )
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
