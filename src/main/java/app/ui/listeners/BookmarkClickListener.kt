/*
 * Handles clicks on a bookmark cell, with kind choosing the behaviour. Kind 0 toggles the
 * selection checkbox in select mode and otherwise opens the bookmark entity's URL. Any other kind
 * opens the item's source URL in a Chrome custom tab when Chrome is installed, or else in an
 * in-app web view. Both paths ignore a click that falls within 200 of the last handled one, and
 * they record the time only after handling it.
 */
package app.ui.listeners

import android.app.Activity
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import app.blur.AppUtils
import app.bookmark.model.BookmarkItem
import util.AppContext
import app.trip.data.CommonUtils
import util.TripUtils
import app.ui.outline.ResultFailure
import app.ui.outline.ResultSuccess
import com.seldevex.v.ui.main.cells.BookmarkCellView

class BookmarkClickListener(
  val cellView: BookmarkCellView,
  val kind: Int
) : View.OnClickListener {

  /**
   * Starts at 0 so the first click passes the gap check. It is updated only after a click has been
   * handled.
   */
  var lastClickTime = 0L

  override fun onClick(v: View) {
    when (kind) {
      0 -> {
        val clicks = CommonUtils.hapticAndTimestamp(v, 6, "v")
        // The click is handled only when the value from hapticAndTimestamp is at least 200 past
        // lastClickTime. For example, with lastClickTime 1000, a value of 1150 is ignored and 1200
        // goes through.
        if (clicks - lastClickTime >= 200L) {
          // In select mode toggle the checkbox, otherwise open the bookmark page
          val result = if (cellView.selectionHand.enableSelect) {
            val selector = cellView.binding.checkbox
            selector.isChecked = !selector.isChecked
            ResultSuccess(Unit)
          } else {
            // ResultFailure only marks that select mode is off, which routes the click to opening
            // the page.
            ResultFailure
          }
          when (result) {
            is ResultFailure -> {
              // The cast throws if the item at this adapter position is not a BookmarkItem.
              val item = cellView.getItem(cellView.absoluteAdapterPosition) as BookmarkItem
              val context = cellView.itemView.context
              TripUtils.openWebPage(
                context,
                item.entity.url
              )
            }
            is ResultSuccess -> {}
          }
          lastClickTime = SystemClock.elapsedRealtime()
        }
      }
      else -> {
        val clicks = CommonUtils.hapticAndTimestamp(v, 6, "v")
        if (clicks - lastClickTime >= 200L) {
          val item = cellView.getItem(cellView.absoluteAdapterPosition) as BookmarkItem
          val intent = CustomTabsIntent.Builder().setShareState(CustomTabsIntent.SHARE_STATE_ON).build()
          val activity = cellView.itemView.context as Activity
          val uri = Uri.parse(item.source?.url)
          // Prefer Chrome custom tabs, else fall back to the in-app web view
          if (AppContext.isAppInstalled("com.android.chrome")) {
            // Setting the package makes the custom tab open in Chrome rather than in whichever
            // browser would handle the intent by default.
            intent.intent.setPackage("com.android.chrome")
            intent.launchUrl(activity, uri)
          } else {
            val context = cellView.itemView.context
            AppUtils.openWebView(context, uri.toString(), false)
          }
          lastClickTime = SystemClock.elapsedRealtime()
        }
      }
    }
  }
}
