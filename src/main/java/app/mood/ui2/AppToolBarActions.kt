/*
 * Draws two vertically centred toolbar actions in a row. The first is a create-note button,
 * requested only on the first pager page, that opens the post editor with no existing post. The
 * second is a note icon that sends a create-note event for the current timestamp to the event
 * handler.
 */
package app.mood.ui2

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.StickyNote2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mood.ui.MoodNavigator
import app.theme.ColorPalette.AppColors
import app.ui.LabelWidgets

@Composable
internal fun RowScope.AppToolBarActions(
    pagerState: PagerState,
    listener: MoodEventHandler,
    dateTimeStamp: Long,
    context: Context
) {
    CreateNoteButton(
        modifier = Modifier.align(Alignment.CenterVertically),
        showCreateButton = pagerState.currentPage == 0,
        onCreateClick = {
            MoodNavigator.openPostEdit(context, null)
        }
    )

    // The click lambda is remembered with listener and timestamp as keys, so a new one is built
    // only when either changes.
    LabelWidgets.imageIconButton(
        modifier = Modifier.align(Alignment.CenterVertically),
        icon = Icons.AutoMirrored.Filled.StickyNote2,
        tint = AppColors.iconTint,
        onClick = remember(
            listener, dateTimeStamp
        ) {
            {
                listener(
                    CreateNoteEvent(dateTimeStamp)
                )
            }
        }
    )
}
