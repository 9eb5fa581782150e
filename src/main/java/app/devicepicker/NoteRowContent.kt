package app.devicepicker

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import app.mood.ui2.MoodMapContent

// Variants 0 and 1 look up an option by index; any other variant fills a LazyRow with the note details.
class NoteRowContent(private val options: List<Any?>, private val variant: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (variant) {
        // arg must be an Int within the range of options, or the cast or the lookup throws.
        0, 1 -> options[arg as Int]
        else -> {
            (arg as LazyListScope).itemsIndexed(options, key = { index, _ -> index }) { _, note ->
                MoodMapContent.ElevatedTrackCard(note as app.mood.flow.NoteModel)
            }
        }
    }
}
