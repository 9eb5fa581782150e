/*
 * Routes taps on a note header cell by kind. Kind 0 opens PopupEditBaseInfoView seeded with the
 * header's totalDay, viewpoint, people and budget. Kind 1 blanks the cover URL, kind 2 replays the
 * tap on the icon view, kind 3 opens a text input for the quote, and any other kind opens a date
 * and day picker. Each tap gives context-click haptic feedback, but only a tap at least 200 ms
 * after the last handled one does anything. Kinds 0, 1 and 3 read the item at the cell's current
 * absolute adapter position and cast it to UINoteHeader.
 */
package app.galvedex.cells

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.os.bundleOf
import app.location2.LambdaAdapter
import app.mood.ui2.ScreenRouteLambda
import com.ixvorix.PickDateAndDayBottomSheet
import com.seldevex.app.galvedex.PopupContentInput
import com.seldevex.app.galvedex.PopupEditBaseInfoView
import com.seldevex.app.galvedex.adapter.NoteHeaderCellView
import com.seldevex.app.galvedex.vm.UINoteHeader

class NoteHeaderClickListener(
    val cellView: NoteHeaderCellView,
    val kind:Int
) : View.OnClickListener {
    /**
     * Elapsed-realtime of the last handled tap for this listener; starting at 0 lets the first tap
     * through.
     */
    var lastClickTime = 0L
    override fun onClick(v: View) {
        when(kind){
            0->{
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    val item = cellView.getItem(cellView.absoluteAdapterPosition) as UINoteHeader
                    PopupEditBaseInfoView(
                        v.context,
                        item.totalDay,
                        item.viewpoint,
                        item.people,
                        item.budget,
                        ScreenRouteLambda(
                            1,
                            item,
                            cellView
                        )
                    ).showPopupWindow()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            1->{
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    val item = cellView.getItem(cellView.absoluteAdapterPosition) as UINoteHeader
                    item.coverUrl = ""
                    // Rebinds this row so the cell redraws from the item with its blanked cover
                    // URL.
                    cellView.adapter.notifyItemChanged(cellView.absoluteAdapterPosition)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            2->{
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    // performClick runs whatever click listener iconView carries, so kind 2 acts
                    // like a tap on the icon.
                    cellView.binding.iconView.performClick()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            3->{
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    val item = cellView.getItem(cellView.absoluteAdapterPosition) as UINoteHeader
                    // The input starts from the text the quote view shows now, and
                    // QuoteInputCallback receives the item and the cell.
                    PopupContentInput(
                        cellView.binding.quoteText.text.toString(),
                        callback = QuoteInputCallback(
                            item,
                            cellView
                        )
                    ).show(
                        cellView.fragmentManager,
                        "PopupContentInput"
                    )
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            else ->{
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    PickDateAndDayBottomSheet().apply {
                        arguments = bundleOf("limit" to false)
                        show(cellView.fragmentManager, "PickDateAndDayBottomSheet")
                        // Setting onDateSelected after show still works because show only commits
                        // a fragment transaction, so no date can be picked before the callback is
                        // set. The chosen value's timeInMillis reaches LambdaAdapter as a
                        // java.util.Date.
                        onDateSelected = { LambdaAdapter(cellView, 12)(java.util.Date(it.timeInMillis)) }
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }

    }

}
