package app.ui.widgets

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.viewinterop.AndroidView
import app.mood.ui.MapAndDialogActions

/** The update log list of UpdateLogContent: one item, a text view that MapAndDialogActions fills with the versions' notes. */
fun LazyListScope.updateLogContent(context: Context) {
    item {
        AndroidView(factory = { AppCompatTextView(it) }, update = MapAndDialogActions(context, 3))
    }
}
